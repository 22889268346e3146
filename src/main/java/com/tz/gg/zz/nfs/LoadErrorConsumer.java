/*
 * An RxJava error callback that logs each throwable it receives as a news category load error; the
 * shared instance is used wherever that handler is needed.
 */
package com.tz.gg.zz.nfs;

import app.logging.AppLogger;

import io.reactivex.rxjava3.functions.Consumer;

public final class LoadErrorConsumer<T> implements Consumer<Throwable> {
    
    public static final LoadErrorConsumer instance = new LoadErrorConsumer<>();
    
    @Override
    public void accept(Throwable throwable) {
        AppLogger.error(throwable, "load news feed cate error");
    }
}
