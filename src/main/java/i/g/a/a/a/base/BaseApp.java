package i.g.a.a.a.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.velratix.jj.weather.WeApp;
import com.alibaba.android.arouter.facade.service.InterceptorService;
import com.tencent.mars.xlog.Log;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import i.m.a.d.b.o.x;
import n.o.b.g_2;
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

import p.i_2;
import p.t_2;
import p.z;

/**
 * Application base that wires logging, dependency injection, routing, analytics, storage and ads
 * in a fixed order.
 */
public abstract class BaseApp extends Application {
    public AppStatus appStatus;

    /**
     * Counts created and resumed activities across the process.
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
            // Reaching zero means no activity instances remain alive.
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
        n.t.f.i((CharSequence) processName, ':', 0, false, 6);
        // Installs ErrorHandler as the default sink for errors not delivered elsewhere.
        x.g_3 = new ErrorHandler();
        ActivityCounter activityCounter = new ActivityCounter();
        //注册ActivityLifecycleCallbacks
        registerActivityLifecycleCallbacks(activityCounter);
        this.appStatus = new StatusTracker(activityCounter);
        AppModule appModule = new AppModule(this, appStatus);
        x.u(appModule, AppModule.class);
        AppComponent baseAppComponent = new AppComponent(appModule, null);
        AppHolder holder = AppHolder.INSTANCE;
        g_2.b(baseAppComponent, "appComponent");
        // Double-checked assignment keeps the first component if onCreate runs more than once in
        // this process.
        if (AppHolder.appComponent == null) {
            synchronized (holder) {
                if (AppHolder.appComponent == null) {
                    AppHolder.appComponent = baseAppComponent;
                }
            }
        }
        // This cast throws ClassCastException unless the concrete application class is WeApp.
        WeApp app = (WeApp) this;
        // Logging is configured first so later steps can log under the right process tag.
        processAppForPackage(app, processName);
        configARouter(app);
        configUmeng(app);
        // MMKV must be initialised before configAd, which may read stored values.
        MMKV.initialize(app);
        configAd(app);
        // Registration skips a second UmengEventLogger, so repeated calls add only one listener.
        addUmengProvider();
        //HttpConfig
        if (HttpConfig.appContext == null) {
            HttpConfig.appContext = app.getApplicationContext();
        }
        app.registerActivityLifecycleCallbacks(new WeApp.ActivityCallbacks());
    }

    private void processAppForPackage(WeApp app, String processName) {
        String subName = "";
        if (processName.length() != 0) {
            int index = n.t.f.i((CharSequence) processName, ':', 0, false, 6);
            // Only a colon after the first character marks a sub-process; for "pkg:push" subName
            // becomes "push".
            if (index > 0) {
                subName = processName.substring(index + 1);
            }
        }
        //MW::extra
        AppLogger.configure(app, subName.length() == 0 ? "MW" : "MW" + "::" + subName, true);
        AppLogger.tag = "MW";
        AppLogger.setLogTag("main");
    }

    // Reads the process name from /proc/<pid>/cmdline and trims ignorable characters from both ends.
    private String procName() {
        // The cmdline file holds the process name, padded with NUL characters, which are
        // identifier-ignorable.
        File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
        CharSequence cmdline = null;
        try {
            z cmdStream = x.E0(new FileInputStream(file));
            try {
                i_2 buffer = x.q(cmdStream);
                try {
                    cmdline = ((t_2) buffer).v0();
                } catch (Throwable e) {
                    x.z(buffer, e);
                    throw e;
                }
                x.z(buffer, null);
            } catch (Throwable e) {
                x.z(cmdStream, e);
                throw e;
            }
            x.z(cmdStream, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String processName;
        if (cmdline != null) {
            int end = cmdline.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Scans forward past ignorable characters, then backward, so "\0app\0\0" gives "app".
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
        // The started flag makes a second call a no-op.
        if (!i.c.a.a.d.a_2.b_3) {
            ((i.c.a.a.f.b) (i.c.a.a.d.a_2.c_3 = i.c.a.a.d.c.a)).info("ARouter::", "ARouter init start.");
            synchronized (i.c.a.a.d.c.class) {
                i.c.a.a.d.c.f = app;
                i.a.a.b.G0(app, i.c.a.a.d.c.d);
                ((i.c.a.a.f.b) i.c.a.a.d.c.a).info("ARouter::", "ARouter init success!");
                i.c.a.a.d.c.c_3 = true;
                i.c.a.a.d.c.e = new Handler(Looper.getMainLooper());
            }
            i.c.a.a.d.a_2.b_3 = true;
            // The interceptor service is looked up only after initialisation has been marked done.
            if (i.c.a.a.d.a_2.b_3) {
                i.c.a.a.d.c.g = (InterceptorService) i.c.a.a.d.a_2.b().a("/arouter/service/interceptor")
                        .navigation();
            }
            ((i.c.a.a.f.b) i.c.a.a.d.c.a).info("ARouter::", "ARouter init over.");
        }
    }

    private void configUmeng(WeApp app) {
        // Device type 1 with an empty push secret; the app key comes from outside this call.
        UMConfigure.init(app, 1, "");
        UMConfigure.setLogEnabled(false);
        // Manual mode means pages are reported only when the app reports them explicitly.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }

    private void configAd(WeApp app) {
        AdSdkManager.init(app);
    }

    private void addUmengProvider() {
        boolean hasEventAgent = false;
        EventListener mEventListener = new UmengEventLogger();
        for (EventListener event : EventDispatcher.listeners) {
            // The match is by class, so any existing listener of the same type blocks a second
            // one.
            if (event.getClass().isInstance(mEventListener)) {
                hasEventAgent = true;
                break;
            }
        }
        if (hasEventAgent) {
            Log.w(AppLogger.getInstance().tag, "event agent was exists. " + UmengEventLogger.class + "}");
        } else {
            EventDispatcher.listeners.add(mEventListener);
        }
    }
}
