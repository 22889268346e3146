/*
 * Lifecycle observer that also serves as an RxJava Disposable; the owner's ON_DESTROY event calls
 * dispose, which only writes a log line when level 1 logging is on.
 */
package com.dn.vi.app.scaffold;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.logging.AppLogger;

import com.common.util.BindingAdapters;

import io.reactivex.rxjava3.disposables.Disposable;

public final class BtnInterfaceObserver implements Disposable, LifecycleObserver {
  @Override
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void dispose() {
    if (BindingAdapters.isLoggable(1)) {
      AppLogger.debug("BIO destroy");
    }
  }

  @Override
  public boolean isDisposed() {
    // No state is kept, so this is always true.
    return true;
  }
}
