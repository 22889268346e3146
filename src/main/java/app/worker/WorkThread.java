/*
 * The lazy holder delegates to WorkThreadCreator, so the work:handler thread exists only after
 * thread.getValue() is first called.
 */
package app.worker;

import kotlin.LazyKt;

import kotlin.Lazy;

/**
 * 公共的工作线程, 首次使用时创建并启动
 */
public final class WorkThread {

  public static final Lazy thread = LazyKt.lazy(WorkThreadCreator.INSTANCE);

  public static final WorkThread INSTANCE = null;
}
