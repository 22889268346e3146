package app.cache;

import android.os.Handler;
import android.os.HandlerThread;

import app.worker.WorkThread;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CacheStore {

  /**
   * Starting capacity of the entries map.
   */
  private static final int DEFAULT_CACHE_SIZE = 16;

  public static CacheStore instance;
  public final HashMap<Object, Object> entries = new HashMap<>(DEFAULT_CACHE_SIZE);
  /**
   * Guards entries; readers and writers should hold the matching lock.
   */
  public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

  public CacheStore(DefaultConstructorMarker marker) {
    // A handler on the work thread's looper is created but not kept
    // Touching the lazy thread here starts it if it was not yet created.
    HandlerThread handlerThread = (HandlerThread) WorkThread.thread.getValue();
    Handler workThreadHandler = new Handler(handlerThread.getLooper());
  }
}
