/*
 * Forwards host lifecycle events to one native ad: ON_RESUME calls resume, ON_DESTROY calls
 * destroy, and other events are ignored. GdtNativeAdRender registers it after binding, when a
 * lifecycle owner exists.
 */
package app.ads.gdt;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.qq.e.ads.nativ.NativeUnifiedADData;

import androidx.lifecycle.LifecycleEventObserver;

public final class NativeStatusObserver implements LifecycleEventObserver {
    public final NativeUnifiedADData adData;

    public NativeStatusObserver(NativeUnifiedADData adData) {
        this.adData = adData;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            adData.resume();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            adData.destroy();
        }
    }
}
