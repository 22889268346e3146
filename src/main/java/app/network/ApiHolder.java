/*
 * Lazily builds the single WeatherApi service held in api: the first read of the Lazy runs
 * ServiceFactory.invoke, which puts an OkHttp client, an RxJava 3 call adapter and a Gson
 * converter into Retrofit and returns its proxy. Kotlin's lazy without a mode argument is
 * synchronized, so concurrent first reads still build the client once.
 */
package app.network;

import app.network.http.ServerSetting;
import app.weather.api.WeatherApi;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiHolder {

    public static final ApiHolder INSTANCE = null;

    /**
     * Raw Lazy holding the WeatherApi proxy; callers get it through getValue() and cast it.
     */
    public static final Lazy api = LazyKt.lazy(ServiceFactory.INSTANCE);

    /**
     * Zero-argument Kotlin function object used as the Lazy initializer; INSTANCE is the stateless
     * singleton handed to LazyKt.lazy.
     */
    public static final class ServiceFactory extends Lambda<WeatherApi> implements Function0<WeatherApi> {
        public static final ServiceFactory INSTANCE;

        static {
            INSTANCE = new ServiceFactory();
        }

        public ServiceFactory() {
            super(0);
        }

        @Override
        public WeatherApi invoke() {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Each request's full URL passes through ServerSetting.redirect before it is sent, so
            // the host actually contacted is whatever redirect returns, not necessarily the base
            // URL set below.
            clientBuilder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(ServerSetting.redirect(chain.request().url().toString())).build()));

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Retrofit requires a base URL ending in a slash; relative paths in WeatherApi resolve
            // against it before the interceptor sees the request.
            retrofitBuilder.baseUrl("https://backend.example/");

            Scheduler scheduler = Schedulers.io();
            if (scheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            // With createWithScheduler, the reactive types returned by WeatherApi subscribe on the
            // io scheduler by default, so callers need not add subscribeOn for the network call.
            final CallAdapter.Factory rxAdapter = RxJava3CallAdapterFactory.createWithScheduler(scheduler);
            retrofitBuilder.addCallAdapterFactory(Objects.requireNonNull(rxAdapter, "factory == null"));
            retrofitBuilder.addConverterFactory(Objects.requireNonNull(GsonConverterFactory.create(), "factory == null"));
            retrofitBuilder.client(Objects.requireNonNull(Objects.requireNonNull(clientBuilder.build(), "client == null"), "factory == null"));
            return retrofitBuilder.build().create(WeatherApi.class);
        }
    }

}
