package app.worker;

import i.m.a.d.b.o.x;

import kotlin.Lazy;

/**
 * 公共的工作线程, 首次使用时创建并启动
 */
public final class WorkThread {

  /**
   * Created and started on first read of the value, the same thread is reused for every later
   * read.
   */
  public static final Lazy thread = x.i0(WorkThreadCreator.INSTANCE);

  public static final WorkThread INSTANCE = null;
}
