/*
 * Runs one of three click actions on an AboutCardFragment, picked by the action code fixed at
 * construction. Codes 0 and 1 each open the in-app web page route through ARouter, passing a legal
 * page URL that carries the app name from AdSdkManager plus a page title, and do nothing when the
 * fragment has no context. Code 2 hands off to AboutCardFragment.launchInLifecycleScope, and any
 * other code throws a NullPointerException.
 */
package com.velratix.jj.weather.u.card.aboutcard;

import ad.session.AdSdkManager;

import com.alibaba.android.arouter.launcher.ARouter;

public final class AboutClickHandler implements Runnable {
    public final Object target;
    public final int action;

    public AboutClickHandler(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        if (this.action != 0) {
            if (this.action != 1) {
                if (this.action != 2) {
                    throw null;
                }
                AboutCardFragment.launchInLifecycleScope((AboutCardFragment) this.target);
                return;
            }
            AboutCardFragment aboutCardFragment = (AboutCardFragment) this.target;
            // A detached fragment returns null from getContext, so the click is dropped instead of
            // navigating.
            if (aboutCardFragment.getContext() != null) {
                AdSdkManager adSdkManager = AdSdkManager.INSTANCE;
                String url = "http://legal.example/pages/clearPrivate.html?t=2&n=" + adSdkManager.getAppName();
                ARouter router = ARouter.getInstance();
                router.build("/pipe/page/web").withString("webUrl", url).withString("title", "隐私政策").navigation();
                return;
            }
            return;
        }
        AboutCardFragment aboutCardFragment2 = (AboutCardFragment) this.target;
        if (aboutCardFragment2.getContext() != null) {
            AdSdkManager adSdkManager2 = AdSdkManager.INSTANCE;
            String url2 = "http://legal.example/pages/clearUser.html?t=2&n=" + adSdkManager2.getAppName();
            ARouter router2 = ARouter.getInstance();
            router2.build("/pipe/page/web").withString("webUrl", url2).withString("title", "用户协议").navigation();
        }
    }
}
