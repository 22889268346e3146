/*
 * Factory for WorkThread's lazy holder. It creates a HandlerThread named work:handler and starts
 * it before returning it.
 */
package app.worker;

import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WorkThreadCreator extends Lambda<HandlerThread> implements Function0<HandlerThread> {

  public static final WorkThreadCreator INSTANCE = new WorkThreadCreator();

  public WorkThreadCreator() {
    super(0);
  }

  @Override
  public HandlerThread invoke() {
    final HandlerThread thread = new HandlerThread("work:handler");
    // Starting the thread here means no caller ever gets an unstarted thread, so its Looper can be
    // requested right away.
    thread.start();
    return thread;
  }
}
