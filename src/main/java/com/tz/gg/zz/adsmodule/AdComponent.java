package com.tz.gg.zz.adsmodule;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.ad.state.AdLoader;
import app.web.WebTask;

import io.reactivex.rxjava3.core.Observable;

/**
 * A routing service that produces ad loaders for a given context and ad meta.
 */
public interface AdComponent extends IProvider {

    Observable<AdLoader<?>> createAds(Context context, WebTask adMeta);
}
