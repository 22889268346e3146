/*
 * Base class for loading one ad and publishing its progress as LiveData. A subclass implements
 * load and onAdAvailable, and keeps the loaded ad in adRef. Every status change goes through
 * updateStatus, which sets statusLiveData and then calls the onStatusChanged hook. statusSource
 * lazily maps that status stream down to its bare AdState. bindLifecycle stores weak references to
 * the container and lifecycle owner, and replays an ad that is already loaded to onAdAvailable, so
 * a late binding still receives it.
 */
package app.ad.state;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.web.WebContainer;
import app.web.WebTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public abstract class AdLoader<AD> {

  /**
   * Null until bindLifecycle runs, so getContainer returns null both before binding and after the
   * container is collected.
   */
  public WeakReference<WebContainer> containerRef;
  public WeakReference<LifecycleOwner> ownerRef;
  public final Context context;
  public final WebTask adMeta;
  public final int adCount;
  /** 获取到的广告 */
  public final AtomicReference<AD> adRef;
  /** 状态源 */
  public final MutableLiveData<AdStatus> statusLiveData;
  public final Lazy statusSource;
  public final AtomicReference<Object> attachedRef;

  public abstract void load();

  public WebContainer getContainer() {
    final WeakReference<WebContainer> ref = this.containerRef;
    return ref != null ? ref.get() : null;
  }

  public LifecycleOwner getLifecycleOwner() {
    final WeakReference<LifecycleOwner> ref = this.ownerRef;
    return ref != null ? ref.get() : null;
  }

  /**
   * References are weak so the loader does not keep the container or owner alive. A null container
   * keeps the previous one.
   */
  public void bindLifecycle(WebContainer container, LifecycleOwner lifecycleOwner) {
    if (container != null) {
      containerRef = new WeakReference<>(container);
    }
    ownerRef = new WeakReference<>(lifecycleOwner);
    final AD ad = adRef.get();
    if (ad != null) {
      onAdAvailable(ad);
    }
  }

  public void updateStatus(AdStatus status) {
    // LiveData.setValue must run on the main thread, so updateStatus has to be called there.
    statusLiveData.setValue(status);
    onStatusChanged(status);
  }

  public void onStatusChanged(AdStatus status) {

  }

  public WebTask getAdMeta() {
    return adMeta;
  }

  public AdLoader(
      final Context context,
      final WebTask adMeta) {
    this.context = context;
    this.adMeta = adMeta;
    adCount = 1;
    // The mapped LiveData is only built the first time statusSource is read.
    statusSource = LazyKt.lazy(new StatusSourceFactory());
    adRef = new AtomicReference<>();
    // Starts at INITIALIZED, so observers receive a value as soon as they subscribe.
    statusLiveData = new MutableLiveData<>(createStatus(AdState.INITIALIZED));
    attachedRef = new AtomicReference<>();
  }

  public abstract void onAdAvailable(AD ad);

  public String describeAd() {
    final AD ad = adRef.get();
    // Yields "placementCode:hash", or "placementCode:null" while adRef is empty.
    return new StringBuilder().append(getAdMeta().placementCode).append(':')
        .append(ad != null ? Integer.valueOf(ad.hashCode()) : null).toString();
  }

  private final class StatusSourceFactory extends Lambda<LiveData<AdState>> implements Function0<LiveData<AdState>> {

    StatusSourceFactory() {
      super(0);
    }

    @Override
    public LiveData<AdState> invoke() {
      StatusExtractor<AdStatus, AdState> extractor = StatusExtractor.instance;
      // Each emitted AdStatus is reduced to its state field by StatusExtractor.
      return Transformations.map(statusLiveData, extractor::apply);
    }
  }

  public final AdStatus createStatus(AdState state) {
    // The status's ad field is this loader, not the object held in adRef.
    return new AdStatus(this, state);
  }
}
