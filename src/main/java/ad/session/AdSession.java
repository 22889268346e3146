/*
 * Runs ad loading for one configured position. An AdSession holds the position, a picker of agent
 * names built lazily from the position's showmodel extra, and a lazily built AdLoadAction. Each
 * run of that action takes the picker's current agent, finds its source and a fitting placement
 * through the AdSessionIndex, and builds a WebTask. It then resolves an AdComponent through
 * ARouter by ad type and subscribes to the loaders it emits. AdSessionDelegate is the loader
 * handed outward: it caps load attempts at maxCount, forwards load and availability to the current
 * renderer, and keeps the furthest status it has seen. The delegate field must be set before the
 * action runs, because failures and rendering go through it.
 */
package ad.session;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import ad.config.AdConfig;
import app.ad.state.AdLoader;
import app.ad.state.AdState;
import app.ad.state.AdStatus;
import app.logging.AppLogger;
import app.web.WebClientException;
import app.web.WebContainer;
import app.web.WebTask;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mars.xlog.Log;
import com.tz.gg.zz.adsmodule.AdComponent;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdSession {
    /**
     * Returned by AdSessionDelegate's getAdMeta when there is no renderer, or the renderer has no
     * meta.
     */
    public static final WebTask EMPTY_META = new WebTask(0, "", "", "", "");

    public AdSessionDelegate delegate;

    public final AdSessionIndex registry;

    public final ad.config.AdConfig.AdPosition position;

    public final ad.session.AdConfig positionConfig;

    public final AdPositionKeys positionKeys;

    public final Lazy<Picker<String>> agentQueue;

    public final Lazy<AdLoadAction> lazyLoader;

    public AdSession(AdSessionIndex adSessionIndex, ad.config.AdConfig.AdPosition adPosition, int flags) {
        this.registry = adSessionIndex;
        this.position = adPosition;
        this.positionConfig = new ad.session.AdConfig(adPosition);
        this.positionKeys = new AdPositionKeys(this.position);
        // Each lazy runs its supplier on the first getValue, so the picker and the load action are
        // built on first use, not here.
        this.agentQueue = LazyKt.lazy(new ShowModelSupplier());
        this.lazyLoader = LazyKt.lazy(new LoaderFactory());
    }

    public static final AdSessionDelegate getDelegate(AdSession session) {
        return session.delegate;
    }

    /**
     * A showmodel of "1" orders agents by weight. "0", an absent value or any other value gives
     * the weighted pick from buildAgentSelector.
     */
    private final class ShowModelSupplier extends Lambda<Picker<String>> implements Function0<Picker<String>> {
        @Override
        public Picker<String> invoke() {
            Picker<String> result;
            AdSessionIndex adSessionIndex = AdSession.this.registry;
            ad.config.AdConfig.AdPosition adPosition = AdSession.this.position;
            String showModel = adPosition.getExtra("showmodel");
            if (showModel != null) {
                // 48 and 49 are the hash codes of "0" and "1"; the equals checks send any other
                // string with the same hash to the default path.
                switch (showModel.hashCode()) {
                    case 48:
                        if (!showModel.equals("0")) {
                            break;
                        }
                        result = adSessionIndex.buildAgentSelector(adPosition);
                        return result;
                    case 49:
                        if (!showModel.equals("1")) {
                            break;
                        }
                        // showmodel "1": try the agents in order of descending weight
                        ArrayList pairs = new ArrayList(adPosition.agents.length);
                        String[] agents = adPosition.agents;
                        int length = agents.length;
                        for (int i = 0; i < length; i++) {
                            String agent = adPosition.agents[i];
                            // Weights are read at each agent's index, so weights needs at least as
                            // many entries as agents; for example, agents [a, b] with weights [30,
                            // 70] sort to [(b, 70), (a, 30)].
                            Integer weight = adPosition.weights[i];
                            pairs.add(new Pair(agent, weight));
                        }
                        AdSessionIndex.WeightComparator weightComparator = new AdSessionIndex.WeightComparator();
                        if (pairs.size() > 1) {
                            Collections.sort(pairs, weightComparator);
                        }
                        result = new RotatingPicker(pairs);
                        return result;
                    default:
                        break;
                }
            }
            result = adSessionIndex.buildAgentSelector(adPosition);
            return result;
        }

        ShowModelSupplier() {
            super(0);
        }
    }

    private final class LoaderFactory extends Lambda<AdLoadAction> implements Function0<AdLoadAction> {
        @Override
        public AdLoadAction invoke() {
            return new AdLoadAction();
        }

        LoaderFactory() {
            super(0);
        }
    }

    /**
     * One load attempt, run by AdSessionDelegate.loadAd through its loadAction.
     */
    public final class AdLoadAction implements Consumer<Object> {
        public AdLoadAction() {
        }

        /**
         * Logs the message, then starts the next attempt through delegate.loadAd(null), which
         * stops once maxCount attempts are used up.
         */
        public final void logLoadError(Exception exception) {
            Log.w(AdSdkManager.INSTANCE.getLogger().tag, exception.getMessage());
            AdSession.getDelegate(AdSession.this).loadAd(null);
        }

        @Override
        public void accept(Object obj) {
            AdSession session = AdSession.this;
            // peek reads the picker's current choice; what it returns on later calls depends on
            // the Picker implementation.
            String agentName = session.agentQueue.getValue().peek();
            AppLogger.TaggedLogger logger = AdSdkManager.INSTANCE.getLogger();
            Log.d(logger.tag, "session expect use " + agentName);
            AdSessionIndex adSessionIndex = session.registry;
            ad.config.AdConfig.AdPosition adPosition = session.position;
            // An agent with no adsource entry, or one with no fitting placement, leads to error
            // code 1 below.
            AdConfig.AdSource source = adSessionIndex.sourceMap.get(agentName);
            WebTask result;
            if (source != null) {
                String type = adPosition.type;
                String name = adPosition.name;
                int n = 0;
                AdConfig.Placement placement;
                // first placement of the position's type whose limit list is empty or names this position
                search:
                while (true) {
                    if (n >= source.placements.size()) {
                        placement = null;
                        break;
                    }
                    placement = source.placements.get(n);
                    if (placement != null && placement.type.equals(type)) {
                        if (TextUtils.isEmpty(placement.limitName)) {
                            break;
                        }
                        // For example, limitname "home,detail" fits positions named home or
                        // detail; the match is exact and case-sensitive.
                        for (String limit : placement.limitName.split(",")) {
                            if (limit.equals(name)) {
                                break search;
                            }
                        }
                    }
                    n++;
                }
                if (placement != null) {
                    Integer typeCode = AdSdkManager.adTypeMap.get(agentName);
                    // An agent missing from adTypeMap gets ad type -1, and that value then becomes
                    // part of the route path.
                    int adType = typeCode != null ? typeCode.intValue() : -1;
                    String appId = source.appId;
                    // Null credentials become empty strings; code and type are passed on as
                    // stored.
                    String appIdValue = appId != null ? appId : "";
                    String appKey = source.appKey;
                    String appKeyValue = appKey != null ? appKey : "";
                    String code = placement.code;
                    String placementType = placement.type;
                    result = new WebTask(adType, appIdValue, appKeyValue, code, placementType);
                    result.source = source;
                } else {
                    result = null;
                }
            } else {
                result = null;
            }
            if (result == null) {
                StringBuilder stringBuilder = new StringBuilder("ad session meta no found. ");
                AdSessionDelegate delegate = AdSession.getDelegate(AdSession.this);
                stringBuilder.append(delegate.describeAd());
                // Error 1 means no source or no placement was found; the attempt is logged and the
                // next one begins.
                logLoadError(new WebClientException(1, stringBuilder.toString()));
                return;
            }
            Context context = AdSession.getDelegate(AdSession.this).context;
            ARouter router = ARouter.getInstance();
            // The route ends with the ad type, so type 3 gives "/adcomp/ads/3"; a navigation
            // result that is not an AdComponent is treated as no component.
            Object navigation = router.build("/adcomp/ads/" + result.adType).navigation();
            AdComponent component = (AdComponent) (!(navigation instanceof AdComponent) ? null : navigation);
            Observable<AdLoader<?>> observable;
            if (component == null) {
                observable = null;
            } else {
                observable = component.createAds(context, result);
            }
            if (observable == null) {
                StringBuilder stringBuilder = new StringBuilder("ad session loader no found. ");
                AdSessionDelegate delegate = AdSession.getDelegate(AdSession.this);
                stringBuilder.append(delegate.describeAd());
                // Error 2 means there is no component, or the component gave no observable.
                logLoadError(new WebClientException(2, stringBuilder.toString()));
                return;
            }
            // Each emitted loader goes to RenderCallback; only emitted items are handled in this
            // subscription.
            observable.subscribe(new RenderCallback()::invoke);
        }

        /**
         * Makes a newly emitted loader the delegate's renderer and moves the status observer onto
         * it; emitting the same loader again changes nothing.
         */
        private final class RenderCallback extends Lambda<Unit> implements Function1<AdLoader<?>, Unit> {
            @Override
            public Unit invoke(AdLoader<?> render) {
                AdSessionDelegate delegate = AdSession.getDelegate(AdSession.this);
                if (delegate.renderer != render) {
                    LiveData oldStatusData = delegate.renderer != null ? delegate.renderer.statusLiveData : null;
                    delegate.renderer = render;
                    if (oldStatusData != null) {
                        // The observer leaves the earlier loader's LiveData before it joins the
                        // new one's.
                        oldStatusData.removeObserver(delegate.observer);
                    }
                    LiveData newStatusData = render.statusLiveData;
                    if (newStatusData != null) {
                        newStatusData.observeForever(delegate.observer);
                    }
                    // The new renderer is bound to a lifecycle only when the delegate already has
                    // an owner; otherwise it stays unbound.
                    if (delegate.getLifecycleOwner() != null) {
                        WebContainer container = delegate.getContainer();
                        LifecycleOwner owner = delegate.getLifecycleOwner();
                        render.bindLifecycle(container, owner);
                    }
                }
                return Unit.INSTANCE;
            }

            RenderCallback() {
                super(1);
            }
        }
    }

    /**
     * The loader that callers hold and observe, while the AdLoadAction swaps renderers in behind
     * it.
     */
    public static final class AdSessionDelegate extends AdLoader<Object> {

        public AdLoader<?> renderer;

        public int peekCount;

        public final Consumer<Object> loadAction;

        public int maxCount;

        public final AtomicBoolean destroyed;

        public final Observer<AdStatus> observer;

        public AdStatus currentState;

        public final DestroyFlagObserver lifecycleObserver;

        /**
         * maxCount caps attempts made through loadAd; zero or less means no cap.
         */
        public AdSessionDelegate(Context context, WebTask adMeta, Consumer<Object> loadAction, int maxCount, int mask) {
            super(context, adMeta);
            // When bit 8 of mask is set, the maxCount passed in is ignored and 5 is used.
            if ((mask & 8) != 0) {
                maxCount = 5;
            }
            this.loadAction = loadAction;
            this.maxCount = maxCount;
            this.destroyed = new AtomicBoolean(false);
            this.observer = new AdStateObserver(this);
            this.currentState = this.createStatus(AdState.INITIALIZED);
            this.lifecycleObserver = new DestroyFlagObserver(this);
        }

        @Override
        public void bindLifecycle(WebContainer container, LifecycleOwner lifecycleOwner) {
            super.bindLifecycle(container, lifecycleOwner);
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            // Removed first, so a rebind leaves a single registration.
            lifecycle.removeObserver(this.lifecycleObserver);
            lifecycle.addObserver(this.lifecycleObserver);
        }

        @Override
        public void updateStatus(AdStatus adStatus) {
            // Only a state that compares greater than the current one is passed to the base class;
            // equal or earlier states are dropped. currentState itself moves in onStatusChanged.
            if (adStatus.state.compareTo(currentState.state) > 0) {
                super.updateStatus(adStatus);
            }
        }

        /**
         * Never returns null: it falls back to EMPTY_META, which has ad type 0 and empty strings.
         */
        @Override
        public WebTask getAdMeta() {
            WebTask meta = null;
            if (this.renderer != null && (meta = this.renderer.getAdMeta()) != null) {
                return meta;
            }
            return EMPTY_META;
        }

        /**
         * The argument is ignored; the renderer is handed its own ad from adRef, and nothing
         * happens when there is no renderer or no ad.
         */
        @Override
        public void onAdAvailable(Object obj) {
            AdLoader ad;
            Object adData;
            if (this.renderer != null) {
                ad = this.renderer instanceof AdLoader ? this.renderer : null;
            } else {
                ad = null;
            }
            if (ad != null) {
                adData = ad.adRef.get();
            } else {
                adData = null;
            }
            if (adData != null) {
                ad.onAdAvailable(adData);
            }
        }

        @Override
        public void onStatusChanged(AdStatus adStatus) {
            // Unlike updateStatus, an equal state is accepted here, so a repeat of the current
            // state replaces currentState with the newer status object.
            if (adStatus.state.isAtLeast(this.currentState.state)) {
                this.currentState = adStatus;
            }
        }

        /**
         * Marks the delegate as about to load, before the first agent is asked.
         */
        public final void prepare() {
            updateStatus(createStatus(AdState.PREPARE));
        }

        public final void loadAd(Object obj) {
            // With maxCount 5, attempts 1 to 5 run and the sixth sets ERROR and stops. The count
            // is checked before the destroyed flag, so a destroyed session still reports the error
            // once it is out of range.
            int nextCount = this.peekCount + 1;
            if (this.maxCount > 0 && nextCount > this.maxCount) {
                Log.w(AdSdkManager.INSTANCE.getLogger().tag, "ad session peek count out of range. c: " + nextCount + ", l: " + this.maxCount);
                // Calls the base updateStatus directly, skipping this class's ordering check.
                super.updateStatus(createStatus(AdState.ERROR));
                return;
            }
            if (this.destroyed.get()) {
                Log.i(AdSdkManager.INSTANCE.getLogger().tag, "ad session destroyed. ignore next load");
                return;
            }
            // The count rises before the action runs, so a retry started from inside it through
            // logLoadError sees the new count.
            this.peekCount = nextCount;
            try {
                this.loadAction.accept(obj);
            } catch (Throwable e) {
                // Exceptions.propagate rethrows unchecked exceptions and errors as they are, and
                // wraps checked ones in a RuntimeException.
                throw Exceptions.propagate(e);
            }
        }

        @Override
        public String describeAd() {
            AdLoader<?> current = this.renderer;
            // With no renderer this gives "delegate:null".
            return "delegate:" + (current != null ? current.describeAd() : null);
        }

        @Override
        public void load() {
            AdLoader<?> loader = this.renderer;
            // Without a renderer, load does nothing; renderers arrive only through RenderCallback.
            if (loader != null) {
                loader.load();
            }
        }
    }
}
