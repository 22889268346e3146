/*
 * Application startup for the process: it reads the process name, installs a global RxJava error
 * handler, counts activities, builds the AppComponent and publishes it in AppHolder, then
 * configures logging, routing, analytics, MMKV storage, the ad SDK, the event listener and the
 * HTTP context. The component is stored before the later steps, so code that resolves the
 * Application through AppProvider works from then on. onCreate casts this to WeApp, so any other
 * subclass fails with a ClassCastException.
 */
package i.g.a.a.a.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velratix.jj.weather.WeApp;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mars.xlog.Log;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import dagger.internal.Preconditions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import app.di.module.AppComponent;
import app.di.module.AppModule;
import app.network.http.HttpConfig;
import app.logging.AppLogger;
import ad.session.AdSdkManager;
import ad.session.EventDispatcher;
import ad.session.EventListener;
import app.events.umeng.UmengEventLogger;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public abstract class BaseApp extends Application {
    public AppStatus appStatus;

    /**
     * Lifecycle callback that counts activities: activityCount rises on create and falls on
     * destroy, while resumedCount rises on resume and falls on pause.
     */
    public static final class ActivityCounter implements ActivityLifecycleCallbacks {
        public int activityCount;
        public int resumedCount;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            this.activityCount++;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (--this.activityCount == 0) {
                System.currentTimeMillis();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            this.resumedCount--;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            this.resumedCount++;
        }
    }

    public static final class StatusTracker implements AppStatus {
        public StatusTracker(ActivityCounter activityCounter) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = procName();
        processName.indexOf(':');
        // Installed first so that Rx errors raised by the later setup steps are logged by
        // ErrorHandler rather than passed to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(new ErrorHandler());
        ActivityCounter activityCounter = new ActivityCounter();
        //注册ActivityLifecycleCallbacks
        registerActivityLifecycleCallbacks(activityCounter);
        this.appStatus = new StatusTracker(activityCounter);
        AppModule appModule = new AppModule(this, appStatus);
        Preconditions.checkBuilderRequirement(appModule, AppModule.class);
        AppComponent appComponent = new AppComponent(appModule, null);
        AppHolder holder = AppHolder.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(appComponent, "appComponent");
        // Double-checked store under AppHolder.INSTANCE: only the first component is kept, and a
        // later call never replaces it.
        if (AppHolder.appComponent == null) {
            synchronized (holder) {
                if (AppHolder.appComponent == null) {
                    AppHolder.appComponent = appComponent;
                }
            }
        }
        WeApp app = (WeApp) this;
        processAppForPackage(app, processName);
        configARouter(app);
        configUmeng(app);
        MMKV.initialize(app);
        configAd(app);
        addUmengProvider();
        //HttpConfig
        if (HttpConfig.appContext == null) {
            // A context set by other code is kept; otherwise the application context is used.
            HttpConfig.appContext = app.getApplicationContext();
        }
        app.registerActivityLifecycleCallbacks(new WeApp.AnalyticsActivityCallbacks());
    }

    /**
     * Builds the logger name from the process name: for "app:push" the ':' is at index 3, so
     * subName becomes "push" and the name is "MW::push"; for "app" or an empty name it stays "MW".
     * A ':' at index 0 also leaves subName empty.
     */
    private void processAppForPackage(WeApp app, String processName) {
        String subName = "";
        if (processName.length() != 0) {
            int index = processName.indexOf(':');
            if (index > 0) {
                subName = processName.substring(index + 1);
            }
        }
        //MW::extra
        AppLogger.configure(app, subName.length() == 0 ? "MW" : "MW" + "::" + subName, true);
        AppLogger.tagPrefix = "MW";
        AppLogger.setLogTag("main");
    }

    // Reads the process name from /proc/<pid>/cmdline and trims ignorable characters from both ends.
    private String procName() {
        // The kernel stores this process's command line here, with its arguments separated and
        // ended by NUL characters.
        File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
        CharSequence cmdline = null;
        // closeFinally closes each stream and, when the body threw, attaches any close failure to
        // that error before it is rethrown.
        try {
            Source cmdStream = Okio.source(new FileInputStream(file));
            try {
                BufferedSource buffer = Okio.buffer(cmdStream);
                try {
                    cmdline = buffer.readUtf8();
                } catch (Throwable e) {
                    CloseableKt.closeFinally(buffer, e);
                    throw e;
                }
                CloseableKt.closeFinally(buffer, null);
            } catch (Throwable e) {
                CloseableKt.closeFinally(cmdStream, e);
                throw e;
            }
            CloseableKt.closeFinally(cmdStream, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String processName;
        if (cmdline != null) {
            int end = cmdline.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Two-phase trim: start first moves right past ignorable characters such as NUL, then
            // end moves left past them. For "app\0" start stays 0 and end drops from 3 to 2,
            // giving "app"; if every character is ignorable, start passes end and the result is
            // empty.
            while (start <= end) {
                boolean ignorable = Character.isIdentifierIgnorable(cmdline.charAt(startFound ? end : start));
                if (!startFound) {
                    if (!ignorable) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!ignorable) {
                    break;
                }
                end--;
            }
            processName = cmdline.subSequence(start, end + 1).toString();
        } else {
            processName = null;
        }
        if (processName == null) {
            processName = "";
        }
        return processName;
    }

    // Initialises ARouter and its interceptor service once.
    private void configARouter(WeApp app) {
        // Registers the generated route tables the way the arouter-register build plugin does,
        // since init has no dex files to scan for them here.
        try {
            // Looked up with getDeclaredMethod and opened with setAccessible so a non-public
            // method can be called; the null receiver below means it is static.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // Registers four generated classes, the Root and Providers tables of the arouterapi
            // and app modules, for example ARouter$$Root$$app.
            for (String module : new String[]{"arouterapi", "app"}) {
                for (String kind : new String[]{"Root", "Providers"}) {
                    register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + kind + "$$" + module);
                }
            }
        } catch (Exception e) {
            // An exception stops the remaining registrations and is only logged, so init below
            // still runs.
            AppLogger.error(e, "ARouter route tables not registered");
        }
        // A second call is a no-op; the interceptor service is looked up once init is done.
        ARouter.init(app);
    }

    private void configUmeng(WeApp app) {
        UMConfigure.init(app, 1, "");
        UMConfigure.setLogEnabled(false);
        // With MANUAL page mode the SDK records page views only when code reports them.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    private void configAd(WeApp app) {
        AdSdkManager.init(app);
    }

    /**
     * Adds one UmengEventLogger to the shared EventDispatcher.listeners unless a matching listener
     * is already there, in which case it only logs a warning.
     */
    private void addUmengProvider() {
        boolean hasEventAgent = false;
        EventListener umengLogger = new UmengEventLogger();
        for (EventListener listener : EventDispatcher.listeners) {
            // isInstance tests the new logger against each existing listener's class, so a
            // listener whose class is UmengEventLogger or one of its supertypes counts as a match.
            if (listener.getClass().isInstance(umengLogger)) {
                hasEventAgent = true;
                break;
            }
        }
        if (hasEventAgent) {
            Log.w(AppLogger.currentLogger().tag, "event agent was exists. " + UmengEventLogger.class + "}");
        } else {
            EventDispatcher.listeners.add(umengLogger);
        }
    }
}
