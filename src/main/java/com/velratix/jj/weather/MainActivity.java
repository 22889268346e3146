/*
 * Hosts one routed fragment at a time in the content view and drives the app's screen flow.
 * onCreate picks welcome or splash, the host callbacks from those screens lead to prepare and then
 * to the weather main screen, and city selection leads to position setting. Every screen switch
 * goes through navigateTo, which resolves an ARouter path and replaces the content fragment. A
 * lazily created FragmentCounter on the activity's fragment manager counts created home fragments.
 * Together with BackPressCallback it makes back return to the main screen from any other screen
 * once home has been shown.
 */
package com.velratix.jj.weather;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import app.weather.AppHost;
import app.storage.kv.KvStore;
import com.dn.vi.app.base.app.ViFragment;
import i.g.a.a.a.base.NoFragmentStateActivity;
import com.velratix.jj.weather.u.WeatherHomeFragment;
import com.weather.app.core.CityChangeHost;
import com.weatherapp.core.main.HostActivity;
import app.logging.AppLogger;
import ad.session.EventDispatcher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;
import sense.weather.module.main.CitySelectHost;

public final class MainActivity extends NoFragmentStateActivity implements AppHost, HostActivity, CitySelectHost, CityChangeHost {
    public final BackPressCallback backPressCallback;
    /**
     * Holds the FragmentCounter. Nothing is registered until the first getValue call, and later
     * calls return the same instance, so the callbacks are registered once.
     */
    public final Lazy trackerLazy;

    public MainActivity() {
        this.backPressCallback = new BackPressCallback();
        this.trackerLazy = LazyKt.lazy(new RegisterFragmentCallbacks());
    }

    /**
     * Only a ViFragment result is shown; any other navigation result, including null, leaves the
     * current screen unchanged.
     */
    public final void navigateTo(String path) {
        Object navigation = ARouter.getInstance().build(path).navigation();
        if (!(navigation instanceof ViFragment)) {
            navigation = null;
        }
        ViFragment baseFragment = (ViFragment) navigation;
        if (baseFragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            beginTransaction.replace(android.R.id.content, (Fragment) baseFragment);
            // Allowing state loss lets a switch requested after the activity saved its state go
            // through without an exception, but that transaction may not be restored.
            beginTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reading the lazy value registers the fragment lifecycle callbacks.
        this.trackerLazy.getValue();
        getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
        // The welcome page is shown until the policy has been agreed to.
        if (KvStore.getInstance().mmkv.decodeLong("app:policy:agree") <= 0) {
            // MMKV decodes a missing key as 0, so a first launch also takes this branch.
            navigateTo("/sense/welcome");
        } else {
            navigateTo("/sense/splash");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventDispatcher.INSTANCE.logEvent("resume_show");
    }

    @Override
    public void onPolicyAgreed() {
        openPrepare();
    }

    @Override
    public void onSplashFinished() {
        openPrepare();
    }

    @Override
    public void onEnvReady() {
        openWeatherMain();
    }

    @Override
    public void openCitySelect() {
        openPositionSetting();
    }

    @Override
    public void onCityChanged() {
        openWeatherMain();
    }

    @Override
    public void navigateBack() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void openPositionSetting() {
        navigateTo("/sense/weather/positionSetting");
    }

    @Override
    public void openPrepare() {
        navigateTo("/sense/prepare");
    }

    @Override
    public void openWeatherMain() {
        navigateTo("/sense/weather/main");
    }

    public final class BackPressCallback extends OnBackPressedCallback {
        @Override // androidx.activity.OnBackPressedCallback
        public void handleOnBackPressed() {
            // While no home fragment has been created, the callback does nothing, so the press is
            // consumed and the activity stays.
            if (((FragmentCounter) trackerLazy.getValue()).fragmentCount > 0) {
                if (!(getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof WeatherHomeFragment)) {
                    navigateTo("/sense/weather/main");
                    return;
                }
                AppLogger.debug("back to home, but current is home, why enter?? " + isEnabled());
                // Disabling first is needed because onBackPressed dispatches to enabled callbacks,
                // and left enabled this method would be called again. With it disabled, the
                // default handling runs. It stays disabled until the next
                // onFragmentActivityCreated recomputes it.
                setEnabled(false);
                onBackPressed();
            }
        }

        public BackPressCallback() {
            super(true);
        }
    }

    /** Counts created home fragments and keeps the back callback enabled only away from home. */
    public final class FragmentCounter extends FragmentManager.FragmentLifecycleCallbacks {

        public int fragmentCount;

        @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
        public void onFragmentActivityCreated(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
            super.onFragmentActivityCreated(fragmentManager, fragment, bundle);
            // Recomputed whenever a fragment reaches activity-created. For example, with count 1
            // and position setting in the content view the callback is enabled. With
            // WeatherHomeFragment there it is disabled, and back falls through to default
            // handling.
            backPressCallback.setEnabled(((FragmentCounter) trackerLazy.getValue()).fragmentCount > 0 && !(getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof WeatherHomeFragment));
        }

        @Override // androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks
        public void onFragmentCreated(FragmentManager fragmentManager, Fragment fragment, Bundle bundle) {
            if (fragment instanceof WeatherHomeFragment) {
                fragmentCount++;
            }
        }
    }

    final class RegisterFragmentCallbacks extends Lambda<FragmentCounter> implements kotlin.jvm.functions.Function0<FragmentCounter> {
        public RegisterFragmentCallbacks() {
            super(0);
        }

        @Override
        public FragmentCounter invoke() {
            FragmentCounter fragmentCounter = MainActivity.this.new FragmentCounter();
            // The false flag limits the callbacks to fragments of this manager, not their child
            // fragments.
            MainActivity.this.getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCounter, false);
            return fragmentCounter;
        }
    }
}
