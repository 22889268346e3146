/*
 * Handles the add-city tap on the city list by opening the city picker activity and, in the same
 * call, starting a one-shot location lookup whose result is turned into city results. The picker
 * is set up through the shared CityPickerPresenter singleton, and its config is replaced on every
 * tap before the intent is built from it. The lookup races a network fix against a gps fix under a
 * 6 second limit. With no fix it uses the repository's unknown location. It then maps the chosen
 * location to cities and hands each one to LocationQueryHandler.
 */
package app.addcities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.recyclerview.widget.RecyclerView;

import com.velratix.jj.weather.u.card.addcities.AddCitiesFragment;
import app.citypicker.controller.CityPickerPresenter;
import app.citypicker.model.CityPickerConfig;
import ad.session.EventDispatcher;
import com.tz.gg.zz.citypicker.ui.CityPickerActivity;
import app.weather.CityLocationListener;
import app.weather.LocationCompleteLogger;
import app.weather.LocationConsumer;
import app.weather.LocationQueryHandler;
import app.weather.LocationRepository;
import app.weather.LocationToCityObservable;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.fuseable.FuseToFlowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCreate;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromArray;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableTimeoutTimed;
import io.reactivex.rxjava3.internal.operators.single.SingleToFlowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.reactivestreams.Publisher;
import app.weather.ErrorValueMapper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Built with the fragment and its list. Only the fragment is read here, for its context.
 */
public final class CityAddHandler implements AddCitiesAdapter.AddListener {
    public final AddCitiesFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public void onCityAddClick(int position) {
        // The click is logged before the context check, so it is counted even when the fragment is
        // detached and nothing else happens.
        EventDispatcher.INSTANCE.logEvent("citySelect_CityAdd_click");
        Context context = this.fragment.getContext();
        if (context != null) {
            // lazily create the picker singleton
            if (CityPickerPresenter.instance == null) {
                synchronized (CityPickerPresenter.class) {
                    if (CityPickerPresenter.instance == null) {
                        CityPickerPresenter.instance = new CityPickerPresenter();
                    }
                }
            }
            // A new config built on the application context replaces the previous one on each tap,
            // so settings from an earlier picker launch do not carry over. The fields set below
            // all go on this new object.
            CityPickerPresenter.instance.config = new CityPickerConfig(context.getApplicationContext());
            CityPickerPresenter presenter = CityPickerPresenter.instance;
            CityPickerConfig config = presenter.config;
            config.locateEnabled = true;
            // The picker shows these hot-city ids.
            config.hotCityIds = new String[]{"98", "256", "224", "306"};
            // The presenter's listener is reset to the shared CityLocationListener on every tap.
            presenter.listener = CityLocationListener.INSTANCE;
            Intent intent = new Intent(CityPickerPresenter.instance.config.context, CityPickerActivity.class);
            // The whole config travels to CityPickerActivity under the "OPTIONS" key, so it must
            // be fully set up before this line.
            intent.putExtra("OPTIONS", presenter.config);
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CityPickerPresenter.instance.config.context.startActivity(intent);

            // first fix from network or gps, timed out, falling back to the default location
            LocationRepository locationRepository = new LocationRepository(context);
            BackpressureStrategy strategy = BackpressureStrategy.LATEST;
            // Both provider sources use LATEST backpressure, so when fixes arrive faster than they
            // are requested, only the newest is kept.
            Flowable networkSource = Flowable.create(locationRepository.new LocationSource("network"), strategy);
            // Each provider contributes at most one fix (take(1)); an error becomes the fallback location.
            Flowable networkFirst = networkSource.take(1L).onErrorReturn(new ErrorValueMapper<>(0, locationRepository));
            LocationRepository.LocationSource gpsSource = locationRepository.new LocationSource("gps");
            Objects.requireNonNull(gpsSource, "source is null");
            Objects.requireNonNull(strategy, "mode is null");
            Flowable gpsCreate = new FlowableCreate<>(gpsSource, strategy);
            Flowable gpsFirst = gpsCreate.take(1L).onErrorReturn(new ErrorValueMapper<>(1, locationRepository));
            Objects.requireNonNull(networkFirst, "source1 is null");
            Objects.requireNonNull(gpsFirst, "source2 is null");
            Publisher[] sources = {networkFirst, gpsFirst};
            Objects.requireNonNull(sources, "items is null");
            // flatMap with a concurrency of 2 subscribes to both providers at once, so fixes are
            // emitted in arrival order. For example, a network fix at 1 s comes out before a gps
            // fix at 3 s.
            Flowable merged = new FlowableFromArray(sources).flatMap(Functions.identity(), false, 2, Flowable.bufferSize());
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Scheduler scheduler = Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // If the merged stream emits nothing for 6000 ms, measured on the computation
            // scheduler, a timeout error is raised. The null fallback means no other source is
            // switched in.
            FlowableTimeoutTimed timeout = new FlowableTimeoutTimed<>(merged, 6000L, unit, scheduler, null);
            // Every fix that beats the timeout goes to LocationConsumer as a side effect before
            // the first one is picked. The error and completion hooks do nothing.
            LocationConsumer onNext = new LocationConsumer<>(locationRepository);
            Consumer onError = Functions.emptyConsumer();
            Action onComplete = Functions.EMPTY_ACTION;
            Objects.requireNonNull(onNext, "onNext is null");
            Objects.requireNonNull(onError, "onError is null");
            Objects.requireNonNull(onComplete, "onComplete is null");
            Objects.requireNonNull(onComplete, "onAfterTerminate is null");
            // onErrorReturn swaps a timeout or other error for one item from ErrorValueMapper and
            // then completes, instead of passing the error signal downstream.
            Flowable located = new FlowableDoOnEach<>(timeout, onNext, onError, onComplete, onComplete).onErrorReturn(new ErrorValueMapper<>(2, locationRepository));
            Location defaultLocation = locationRepository.unknownLocation;
            Objects.requireNonNull(defaultLocation, "defaultItem is null");
            // Turns the stream into a single value: the first located fix, or
            // locationRepository.unknownLocation if none; a null default throws here.
            Single single = located.first(defaultLocation);
            Flowable locationFlowable;
            // When the Single supports fusion, it converts straight back to a Flowable; otherwise
            // SingleToFlowable wraps it. Either way the result emits one location and completes.
            if ((Object) single instanceof FuseToFlowable) {
                locationFlowable = ((FuseToFlowable) (Object) single).fuseToFlowable();
            } else {
                locationFlowable = new SingleToFlowable<>(single);
            }
            LocationToCityObservable toCity = new LocationToCityObservable<>(locationRepository);
            int bufferSize = Flowable.bufferSize();
            // LocationToCityObservable maps the location into a stream of city results. With only
            // one location upstream, the concurrency and buffer limits restrict nothing.
            Flowable cityFlowable = locationFlowable.flatMap(toCity, false, bufferSize, bufferSize);
            LocationCompleteLogger completeLogger = LocationCompleteLogger.INSTANCE;
            LocationQueryHandler queryHandler = new LocationQueryHandler(locationRepository);
            // Each city result goes to LocationQueryHandler and completion goes to
            // LocationCompleteLogger. An error here has no handler of its own and goes to RxJava's
            // global error hook.
            cityFlowable.subscribe(queryHandler::invoke, Functions.ON_ERROR_MISSING, completeLogger::invoke);
        }
    }

    public CityAddHandler(AddCitiesFragment addCitiesFragment, RecyclerView recyclerView) {
        this.fragment = addCitiesFragment;
        this.recyclerView = recyclerView;
    }
}
