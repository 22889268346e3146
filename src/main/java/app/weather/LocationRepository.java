/*
 * Supplies device location and address lookups as RxJava sources. LocationSource registers a
 * LocationManager listener for one provider and feeds the fixes to a Flowable emitter through
 * LocationListenerAdapter; cancelling the stream removes that listener. AmapRequest runs one
 * blocking HTTP GET against a geocoding web service: its three subclasses supply the URL, the
 * query parameters and the JSON parsing, while the base class handles cancellation, HTTP errors
 * and closing the response. The OkHttpClient is created lazily by HttpClientProvider, which reuses
 * a client held in HttpConfig.sharedClients. lastLocation holds the latest real fix, written from
 * outside by LocationConsumer.
 */
package app.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.logging.AppLogger;
import app.network.http.HttpConfig;
import app.network.http.ServerSetting;
import util.json.GsonHolder;

public final class LocationRepository {

    /**
     * Kotlin's lazy is synchronized by default, so HttpClientProvider runs at most once per
     * repository, on the first getClient call.
     */
    public final Lazy client$delegate = LazyKt.lazy(HttpClientProvider.INSTANCE);

    public final OkHttpClient getClient() {
        return (OkHttpClient)this.client$delegate.getValue();
    }


    public final Context context;

    /**
     * Null until LocationConsumer records a fix that is not equal to unknownLocation.
     */
    public Location lastLocation;

    /**
     * Sentinel location with provider "none". LocationConsumer ignores values equal to it.
     */
    public final Location unknownLocation = new Location("none");

    public LocationRepository(Context appContext) {
        // Keeps the application context rather than the caller's, so a short-lived context such as
        // an Activity is not retained.
        this.context = appContext.getApplicationContext();
    }

    /**
     * Request template: a subscriber gets at most one parsed value followed by onComplete, or a
     * single error. Nothing is emitted if the subscriber is disposed before the response is
     * handled.
     */
    public abstract static class AmapRequest<T> implements ObservableOnSubscribe<T> {

        /**
         * Blocks the subscribing thread in call.execute. An IOException from that call, including
         * the one a cancelled Call raises, is thrown out of subscribe rather than sent through the
         * emitter.
         */
        public void subscribe(ObservableEmitter<T> emitter) throws IOException {
            if (!emitter.isDisposed()) {
                // The URL passes through ServerSetting.redirect before parsing. HttpUrl.parse
                // returns null for a malformed result; the error message then names the original
                // getUrl value, not the redirected one.
                HttpUrl parsedUrl = HttpUrl.parse(ServerSetting.redirect(this.getUrl()));
                if (parsedUrl == null) {
                    emitter.onError(new IllegalArgumentException("unexpected url: " + this.getUrl()));
                } else {
                    HttpUrl.Builder newBuilder = parsedUrl.newBuilder();
                    // The subclass appends its query parameters, such as the key, to the builder
                    // and returns it.
                    HttpUrl.Builder urlBuilder = this.configureBuilder(newBuilder);
                    HttpUrl url = urlBuilder.build();
                    Request.Builder requestBuilder = new Request.Builder();
                    Request request = requestBuilder.url(url).get().build();
                    if (!emitter.isDisposed()) {
                        final Call call = this.httpClient.newCall(request);

                        Cancellable cancellable = new Cancellable() {
                            @Override
                            public final void cancel() {
                                if (AppLogger.getLogLevel() <= 1) {
                                    String url1 = AmapRequest.this.getUrl();
                                    String message = url1 + " canceled";
                                    AppLogger.debug(message != null ? message.toString() : null);
                                }
                                call.cancel();
                            }
                        };
                        // The disposable is installed before the blocking execute, so disposing
                        // during the request cancels the Call and stops the wait. When the log
                        // level is at most 1, it also logs the URL.
                        emitter.setDisposable((Disposable)(new CancellableDisposable((Cancellable)cancellable)));
                        Response response = call.execute();
                        // If the subscriber went away while the request ran, the response is only
                        // closed so its connection is released.
                        if (!emitter.isDisposed()) {
                            try {
                                if (!response.isSuccessful()) {
                                    if (!emitter.isDisposed()) {
                                        // A non-2xx status is reported with its code; for example,
                                        // a 404 gives "fetch http error. HTTP 404".
                                        emitter.onError(new RuntimeException("fetch http error. HTTP " + response.code()));
                                    }

                                }
                                else {
                                    ResponseBody responseBody = response.body();
                                    T obj = null;
                                    // A null body leaves obj null, which is reported below the
                                    // same way as an unparsable body.
                                    if (responseBody != null) {
                                        BufferedSource source = responseBody.source();
                                        obj = this.parseResponse(source.readUtf8());
                                    }
                                    if (!emitter.isDisposed()) {
                                        // parseResponse returns null when the JSON lacks the
                                        // expected data, and that becomes the "no found" error
                                        // rather than an empty completion.
                                        if (obj != null) {
                                            emitter.onNext(obj);
                                            emitter.onComplete();
                                        }
                                        else {
                                            emitter.onError(new RuntimeException("amap v4 no found"));
                                        }
                                    }
                                }
                            }
                            finally {
                                // Runs on every path inside the try, including exceptions from
                                // readUtf8 or parseResponse, so the response is never left open.
                                response.close();
                            }

                        } else {
                            response.close();
                        }
                    }
                }
            }
        }

        /**
         * Base URL before redirection and query parameters.
         */
        public abstract String getUrl();

        public abstract HttpUrl.Builder configureBuilder(HttpUrl.Builder urlBuilder);

        /**
         * Returns the parsed value, or null when the response holds nothing usable.
         */
        public abstract T parseResponse(String json);

        public AmapRequest(OkHttpClient httpClient) {
            this.httpClient = httpClient;
        }

        public final OkHttpClient httpClient;
    }

    public static final class HttpClientProvider extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {

        public static final LocationRepository.HttpClientProvider INSTANCE = new LocationRepository.HttpClientProvider();

        public OkHttpClient invoke() {
            // one shared client, built on first use and kept in slot 1
            OkHttpClient client = HttpConfig.sharedClients[1];
            if (client == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // Both interceptors come from HttpConfig and are added in this order: cache
                // control first, then user agent.
                builder.addInterceptor(HttpConfig.cacheControlInterceptor);
                builder.addInterceptor(HttpConfig.userAgentInterceptor);
                File cacheDir = new File(HttpConfig.appContext.getCacheDir(), "responses");
                // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB disk cache in a "responses" folder
                // under the app cache directory.
                builder.cache(new Cache(cacheDir, 10485760L));
                AppLogger.debug("Disable okLog");
                // Connecting may take 10 s; reads and writes may each stall for 30 s before the
                // call fails.
                builder.connectTimeout(10L, TimeUnit.SECONDS);
                builder.writeTimeout(30L, TimeUnit.SECONDS);
                builder.readTimeout(30L, TimeUnit.SECONDS);
                client = builder.build();
                HttpConfig.sharedClients[1] = client;
            }
            return client;
        }

        HttpClientProvider() {
            super(0);
        }
    }

    /**
     * Inner class so it can reach the repository's context. It emits fixes from one named provider
     * until cancelled, and never completes on its own.
     */
    public final class LocationSource implements FlowableOnSubscribe<Location> {

        @SuppressLint("MissingPermission")
        public void subscribe(FlowableEmitter<Location> emitter) {
            // "location" is the system service name for LocationManager. A null service or one of
            // another type becomes null here and ends the stream with an error.
            Object service = LocationRepository.this.context.getSystemService("location");
            LocationManager locationManager;
            if (!(service instanceof LocationManager)) {
                locationManager = null;
            } else {
                locationManager = (LocationManager)service;
            }

            final LocationManager manager = locationManager;
            if (manager == null) {
                if (!emitter.isCancelled()) {
                    emitter.onError(new RuntimeException("LocationManager is null"));
                }

            } else {
                List providers = manager.getAllProviders();
                // A null provider list ends the stream before any listener is registered, so there
                // is nothing to remove later.
                if (providers == null) {
                    if (!emitter.isCancelled()) {
                        emitter.onError(new RuntimeException("no providers found"));
                    }

                } else {
                    // The adapter pushes each fix into this emitter, which ties listener and
                    // stream together.
                    LocationListener listener = (LocationListener)(new LocationListenerAdapter(emitter));

                    try {
                        // A 0 ms interval and a 0 m distance ask for every update; a failed
                        // registration ends the stream with its error.
                        manager.requestLocationUpdates(this.provider, 0L, 0.0F, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // tryOnError does nothing if the subscriber has already cancelled, so a
                        // late registration failure is not delivered.
                        emitter.tryOnError(e);
                    }

                    final Object registeredListener = listener;
                    // Removing the listener on cancel stops LocationManager from delivering
                    // updates to a stream nobody reads.
                    Cancellable cancelable = new Cancellable() {
                        @Override
                        public final void cancel() {
                            if (AppLogger.getLogLevel() <= 1) {
                                String providerName = LocationSource.this.provider;
                                String message = "location " + providerName + ": removed";
                                AppLogger.debug(message != null ? message.toString() : null);
                            }
                            manager.removeUpdates((LocationListener)registeredListener);
                        }
                    };
                    emitter.setDisposable((Disposable) (new CancellableDisposable((Cancellable) cancelable)));
                }
            }
        }

        public LocationSource(String provider) {
            this.provider = provider;
        }

        /**
         * Provider name passed to LocationManager, for example "gps".
         */
        public final String provider;

    }

    /**
     * Reverse geocoding: sends one coordinate pair and maps the "regeocode" object of the reply,
     * whose addressComponent carries the adcode.
     */
    public static final class RegeocodeRequest extends AmapRequest {
        public String getUrl() {
            return this.url;
        }

        public HttpUrl.Builder configureBuilder(HttpUrl.Builder urlBuilder) {
            StringBuilder location = new StringBuilder();
            urlBuilder.addQueryParameter("key", this.apiKey.getValue());
            // Longitude comes first; for example, longitude "116.48" and latitude "39.99" give
            // location=116.48,39.99.
            urlBuilder.addQueryParameter("location", location.append(this.longitude).append(',').append(this.latitude).toString());
            return urlBuilder;
        }

        @Nullable
        public RegeocodeResponse parseResponse(String json) {
            RegeocodeResponse response = null;
            // A JSON text that does not parse, or one with no "regeocode" member, leaves response
            // null.
            JsonObject object = GsonHolder.fromJson(json);
            if (object != null) {
                JsonObject regeocode = (JsonObject) object.get("regeocode");
                if (regeocode != null) {
                    response = (RegeocodeResponse) GsonHolder.fromJsonElement(regeocode, RegeocodeResponse.class);
                }
            }
            return response;
        }

        /**
         * The key is resolved by RegeocodeKeyProvider on the first getValue call.
         */
        public final Lazy<String> apiKey = LazyKt.lazy(RegeocodeKeyProvider.INSTANCE);

        public final String url = "https://restapi.amap.com/v3/geocode/regeo";

        /**
         * Gaode longitude
         */
        public final String longitude;

        /**
         * Gaode latitude
         */
        public final String latitude;

        public RegeocodeRequest(OkHttpClient client, String longitude, String latitude) {
            super(client);
            this.longitude = longitude;
            this.latitude = latitude;
        }

        private static final class RegeocodeKeyProvider extends Lambda<String> implements Function0<String> {
            public static final RegeocodeKeyProvider INSTANCE = new RegeocodeKeyProvider();
            public final String invoke() {
                return "YOUR_AMAP_API_KEY";
            }
            RegeocodeKeyProvider() {
                super(0);
            }
        }
    }

    /**
     * Only addressComponent.adcode is mapped. Gson builds AddressComponent through its no-argument
     * constructor, so adcode stays "" when the JSON omits it.
     */
    public static final class RegeocodeResponse {
        @SerializedName("addressComponent")
        @Nullable
        public AddressComponent addressComponent;
        public static final class AddressComponent {
            @SerializedName("adcode")
            @NotNull
            public String adcode = "";
        }
    }

    /**
     * Forward geocoding of a free-form address. Only the first match is used, and its location
     * string is split into longitude and latitude.
     */
    public static final class GeocodeRequest extends AmapRequest {

        @NotNull
        public String getUrl() {
            return this.url;
        }

        @NotNull
        public HttpUrl.Builder configureBuilder(@NotNull HttpUrl.Builder urlBuilder) {
            urlBuilder.addQueryParameter("key", (String)this.apiKey$delegate.getValue());
            urlBuilder.addQueryParameter("address", this.address);
            return urlBuilder;
        }

        @Nullable
        public GeocodeResult parseResponse(@NotNull String json) {
            GeocodeResult result = null;
            JsonObject object = GsonHolder.fromJson(json);
            if (object != null) {
                // Only entry 0 of the "geocodes" array is read; later matches are ignored.
                JsonArray geocodes = (JsonArray) object.get("geocodes");
                if (geocodes != null) {
                    JsonObject first = geocodes.get(0).getAsJsonObject();
                    result = (GeocodeResult) GsonHolder.fromJsonElement(first, GeocodeResult.class);
                    if (result != null) {
                        // location has the form "lon,lat"; for example, "116.48,39.99" gives
                        // longitude "116.48" and latitude "39.99". With fewer than two parts, both
                        // keep their "" defaults.
                        List splited = StringsKt.split((CharSequence) result.location, new char[]{','}, false, 0);
                        if (splited.size() >= 2) {
                            result.longitude = (String) splited.get(0);
                            result.latitude = (String) splited.get(1);
                        }
                    }
                }
            }

            return result;
        }

        @NotNull
        public final Lazy apiKey$delegate = LazyKt.lazy(GeocodeRequest.GeocodeKeyProvider.INSTANCE);
        @NotNull
        public final String url = "https://restapi.amap.com/v3/geocode/geo";
        @NotNull
        public final String address;

        public GeocodeRequest(@NotNull OkHttpClient client, @NotNull String address) {
            super(client);
            this.address = address;

        }

        private static final class GeocodeKeyProvider extends Lambda implements Function0 {
            @NotNull
            public final String invoke() {
                return "YOUR_AMAP_API_KEY";
            }

            public static final GeocodeRequest.GeocodeKeyProvider INSTANCE;

            static {
                GeocodeKeyProvider instance = new GeocodeKeyProvider();
                INSTANCE = instance;
            }

            GeocodeKeyProvider() {
                super(0);
            }


        }
    }

    /**
     * location comes from the JSON. longitude and latitude are filled in by
     * GeocodeRequest.parseResponse from location.
     */
    public static final class GeocodeResult {
        @SerializedName("location")
        @NotNull
        public String location;
        public String longitude;
        public String latitude;

        public GeocodeResult() {
            this.location = "";
            this.longitude = "";
            this.latitude = "";
        }
    }

    /**
     * Locates the caller by IP address, sending only the key. The centre of the returned rectangle
     * is stored in geoLocation.
     */
    public static final class IpLocationRequest extends AmapRequest {

        @NotNull
        public String getUrl() {
            return this.url;
        }

        @NotNull
        public HttpUrl.Builder configureBuilder(@NotNull HttpUrl.Builder urlBuilder) {
            urlBuilder.addQueryParameter("key", (String)this.apiKey$delegate.getValue());
            return urlBuilder;
        }

        @Nullable
        public IpLocationResult parseResponse(@NotNull String json) {
            Gson gson = GsonHolder.getGson();
            IpLocationResult result = null;
            try {
                // Any Gson exception leaves result null, which the base class turns into the "no
                // found" error.
                result = gson.fromJson(json, IpLocationResult.class);
            } catch (Exception e) {
                // unparsable response is treated as no result
            }
            if (result != null) {
                // rectangle has the form "lon,lat;lon,lat". For "116.0,39.0;117.0,40.0", the
                // corners are (lon 116, lat 39) and (lon 117, lat 40), and the centre is lat 39.5,
                // lon 116.5. An empty rectangle splits into one part, so geoLocation stays null.
                List splited = StringsKt.split((CharSequence) result.rectangle, new char[]{';'}, false, 0);
                if (splited.size() == 2) {
                    Location tl = result.parsePoint((String)splited.get(0));
                    Location br = result.parsePoint((String)splited.get(1));
                    // center of the rectangle given by its two corners
                    Location center = new Location("amap");
                    center.setLatitude((tl.getLatitude()+ br.getLatitude()) / 2.0D);
                    center.setLongitude((tl.getLongitude()+ br.getLongitude()) / 2.0D);
                    result.geoLocation = center;
                    if (AppLogger.getLogLevel() <= 1) {
                        String message = "amap: " + result.geoLocation;
                        AppLogger.debug(message != null ? message.toString() : null);
                    }
                }
            }

            return result;
        }

        @NotNull
        public final Lazy apiKey$delegate;
        @NotNull
        public final String url;

        private static final class IpKeyProvider extends Lambda implements Function0 {

            @NotNull
            public final String invoke() {
                return "YOUR_AMAP_API_KEY";
            }

            public static final IpLocationRequest.IpKeyProvider INSTANCE;

            static {
                IpKeyProvider instance = new IpKeyProvider();
                INSTANCE = instance;
            }

            IpKeyProvider() {
                super(0);
            }
        }

        public IpLocationRequest(@NotNull OkHttpClient client) {
            super(client);

            // Key and URL are set here in the constructor instead of at their declarations; the
            // effect is the same.
            this.apiKey$delegate = LazyKt.lazy(IpKeyProvider.INSTANCE);
            this.url = "https://restapi.amap.com/v3/ip";
        }
    }

    /**
     * Gson target for the IP lookup. Every string has a non-null default, and geoLocation is
     * transient, so Gson neither reads nor writes it; only parseResponse sets it.
     */
    public static final class IpLocationResult {
        @SerializedName("status")
        @NotNull
        public String status;
        @SerializedName("info")
        @NotNull
        public String info;
        @SerializedName("infocode")
        @NotNull
        public String infoCode;
        @SerializedName("province")
        @NotNull
        public String province;
        @SerializedName("city")
        @NotNull
        public String city;
        @SerializedName("adcode")
        @NotNull
        public String adcode;
        @SerializedName("rectangle")
        @NotNull
        public String rectangle;
        @Nullable
        public transient Location geoLocation;

        /**
         * Parses "lon,lat" into a Location, longitude first. Any other number of parts returns the
         * new Location with no coordinates set, and a non-numeric part makes Double.parseDouble
         * throw NumberFormatException.
         */
        public final Location parsePoint(@NotNull String point) {
            Location loc = new Location("amap");
            List splited = StringsKt.split((CharSequence)point, new char[]{','}, false, 0);

            if (splited.size() == 2) {
                loc.setLongitude(Double.parseDouble((String) splited.get(0)));
                loc.setLatitude(Double.parseDouble((String) splited.get(1)));
            }

            return loc;
        }

        public IpLocationResult() {
            // status defaults to "0" and the other strings to "", so members missing from the JSON
            // do not leave nulls.
            this.status = "0";
            this.info = "";
            this.infoCode = "";
            this.province = "";
            this.city = "";
            this.adcode = "";
            this.rectangle = "";
        }
    }

    /**
     * Bridges LocationManager callbacks to a Flowable emitter. It never completes or fails the
     * stream itself.
     */
    public static final class LocationListenerAdapter implements LocationListener {

        public void onLocationChanged( Location location) {
            if (AppLogger.getLogLevel() <= 1) {
                String message = "location: " + location;
                AppLogger.debug(message != null ? message.toString() : null);
            }

            // Null fixes and fixes that arrive after cancellation are dropped, not emitted.
            if (!this.observer.isCancelled() &&  location != null) {
                this.observer.onNext(location);
            }
        }

        /**
         * Turning the provider off or on neither ends nor pauses the stream.
         */
        public void onProviderDisabled( String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status,  Bundle extras) {
            if (AppLogger.getLogLevel() <= 1) {
                // Logs entries such as "gps:2" (provider, then status code) when the log level is
                // at most 1.
                String message = provider + ':' + status;
                AppLogger.debug(message != null ? message.toString() : null);
            }

        }

        public final FlowableEmitter<? super Location> observer;

        public LocationListenerAdapter(FlowableEmitter<? super Location> observer) {
            this.observer = observer;
        }
    }
}
