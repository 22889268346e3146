package app.network.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

import n.o.b.g_2;

import o.b0;
import o.e0;
import o.g0;
import o.k0;

public final class HttpConfig {
    public static Context appContext;

    // Without a wifi or mobile connection, responses are marked to be served from cache only.
    public static final b0 cacheControlInterceptor = new b0() {
        @Override
        public k0 a(b0.a_2 chain) {
            // The request is sent first; only the response headers are rewritten afterwards.
            k0 response = chain.a(chain.S());
            boolean avaliable = false;
            Context context = appContext;
            // appContext must be assigned before any request passes through here.
            if (context == null) {
                g_2.h("context");
                throw null;
            }

            ConnectivityManager systemService = ContextCompat.getSystemService(context, ConnectivityManager.class);
            if (systemService != null) {
                try {
                    NetworkInfo activeNetworkInfo = systemService.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        // Only wifi and mobile count as connected; other types such as ethernet
                        // are treated as offline.
                        switch (activeNetworkInfo.getType()) {
                            case ConnectivityManager.TYPE_WIFI:
                            case ConnectivityManager.TYPE_MOBILE:
                                avaliable = true;
                                break;
                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    // treated as no network
                }
            }

            if (avaliable) {
                return response;
            }

            // 28 days is 2,419,200 seconds, letting cached responses that old still be served
            // offline.
            String cacheHeaderValue = "public, only-if-cached, max-stale=" + TimeUnit.DAYS.toSeconds(28);
            k0.a_2 b = new k0.a_2(response);
            b.e("Cache-Control", cacheHeaderValue);
            return b.b();
        }
    };
    /**
     * Four empty slots, all null until filled.
     */
    public static e0[] networkInterceptors = new e0[4];

    // Adds the User-Agent header to every request.
    public static class UserAgentInterceptor implements b0 {

        public String userAgent;
        /**
         * Both fields start with the same value; only cachedUserAgent is read when requests are
         * sent.
         */
        public String cachedUserAgent;

        public UserAgentInterceptor(String ua) {
            this.userAgent = ua;
            this.cachedUserAgent = ua;
        }

        @Override
        public k0 a(b0.a_2 chain) {
            g0 request = chain.S();
            String ua = this.cachedUserAgent;
            // An empty user agent leaves the request untouched.
            if (!TextUtils.isEmpty(ua)) {
                g0.a_2 b = new g0.a_2(request);
                b.c("User-Agent", ua);
                // Copies the original method and body onto the rebuilt request.
                b.e(request.c_3, request.e_3);
                return chain.a(b.b());
            }
            return chain.a(request);
        }
    }

    /**
     * The SDK level is read once at class load, e.g. "Okhttp/4.7.1 android/30;".
     */
    public static final UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor("Okhttp/4.7.1 android/" + Build.VERSION.SDK_INT + ";");
}
