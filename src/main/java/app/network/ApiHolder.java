package app.network;

import app.weather.api.WeatherApi;

import i.m.a.d.b.o.x;

import n.b;

import java.util.Objects;

import k.a.a.a.g_2;

import l.a.a.b.q_2;

import n.o.b.h_2;

import o.e0;

import r.d0;

public final class ApiHolder {

    public static final ApiHolder INSTANCE = null;

    /**
     * The service is built lazily by ServiceFactory on first access to the delegate, not when this
     * class loads.
     */
    public static final b api$delegate = x.i0(ServiceFactory.INSTANCE);

    public static final class ServiceFactory extends h_2 implements n.o.a.a_2<WeatherApi> {
        public static final ServiceFactory INSTANCE;

        static {
            ServiceFactory provider = new ServiceFactory();
            INSTANCE = provider;
        }

        public ServiceFactory() {
            super(0);
        }

        @Override
        public WeatherApi invoke() {
            e0.a_2 clientBuilder = new e0.a_2();

            d0.b retrofitBuilder = new d0.b();
            // Retrofit needs the base URL to end with a slash so relative endpoint paths resolve
            // beneath it.
            retrofitBuilder.a("https://backend.example/");

            q_2 scheduler = l.a.a.i.a_2.b;
            // Fails before building anything if the scheduler is missing, so no half-configured
            // Retrofit instance is made.
            if (scheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            final g_2 rxAdapter = new g_2(scheduler, false);
            retrofitBuilder.e.add(Objects.requireNonNull(rxAdapter, "factory == null"));
            retrofitBuilder.d.add(Objects.requireNonNull(r.i0.a.a_2.c(), "factory == null"));
            // The OkHttp client is built from a fresh builder with default settings.
            retrofitBuilder.b = Objects.requireNonNull(Objects.requireNonNull(new e0(clientBuilder), "client == null"), "factory == null");
            WeatherApi api = (WeatherApi) retrofitBuilder.b().b(WeatherApi.class);

            return api;
        }
    }

}
