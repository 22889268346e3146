/*
 * Holds shared OkHttp setup: an interceptor that makes requests cache-only when there is no wifi
 * or mobile connection, a User-Agent interceptor with a default agent string, and four client
 * slots. appContext must be assigned before the cache interceptor handles its first request,
 * because the connectivity check reads it.
 */
package app.network.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpConfig {
    public static Context appContext;

    // Without a wifi or mobile connection, requests are marked to be served from cache only.
    public static final Interceptor cacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
            // The request is sent after the check, so an offline one can be answered from cache.
            Request request = chain.request();
            boolean available = false;
            Context context = appContext;
            // An unset appContext throws Kotlin's UninitializedPropertyAccessException, so the
            // throw null after it is never reached.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }

            ConnectivityManager systemService = ContextCompat.getSystemService(context, ConnectivityManager.class);
            if (systemService != null) {
                try {
                    // Any exception from the connectivity query leaves available false, and the
                    // request is then handled as offline.
                    NetworkInfo activeNetworkInfo = systemService.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        // Only wifi and mobile count as online; any other network type falls
                        // through to the cache-only path.
                        switch (activeNetworkInfo.getType()) {
                            case ConnectivityManager.TYPE_WIFI:
                            case ConnectivityManager.TYPE_MOBILE:
                                available = true;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // treated as no network
                }
            }

            if (available) {
                return chain.proceed(request);
            }

            // 28 days is 28 × 86400 = 2419200 seconds, so a cached response up to that far past
            // expiry may be used. With no cached copy, only-if-cached makes OkHttp answer 504
            // rather than go to the network.
            String cacheHeaderValue = "public, only-if-cached, max-stale=" + TimeUnit.DAYS.toSeconds(28);
            Request.Builder b = request.newBuilder();
            // header replaces any Cache-Control value the caller already set.
            b.header("Cache-Control", cacheHeaderValue);
            return chain.proceed(b.build());
        }
    };
    /**
     * Four slots, each null until something assigns it.
     */
    public static OkHttpClient[] sharedClients = new OkHttpClient[4];

    // Adds the User-Agent header to every request.
    public static class UserAgentInterceptor implements Interceptor {

        /**
         * userAgent and cachedUserAgent start equal; only cachedUserAgent is read when a request
         * is rebuilt.
         */
        public String userAgent;
        public String cachedUserAgent;

        public UserAgentInterceptor(String ua) {
            this.userAgent = ua;
            this.cachedUserAgent = ua;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
            Request request = chain.request();
            String ua = this.cachedUserAgent;
            // A null or empty agent leaves the request unchanged.
            if (!TextUtils.isEmpty(ua)) {
                Request.Builder b = request.newBuilder();
                // header replaces any User-Agent already on the request instead of adding a second
                // one.
                b.header("User-Agent", ua);
                // Reapplies the original method and body, so the rebuilt request sends the same
                // payload.
                b.method(request.method(), request.body());
                return chain.proceed(b.build());
            }
            return chain.proceed(request);
        }
    }

    /**
     * Built once when the class loads; on API level 30, for example, the agent is "Okhttp/4.7.1
     * android/30;".
     */
    public static final UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor("Okhttp/4.7.1 android/" + Build.VERSION.SDK_INT + ";");
}
