/*
 * Listens for DownloadManager broadcasts. On a download completion it looks up the tracked record
 * for that id and releases it through DownloadTracker. On a notification click it only logs. The
 * registered flag lets the owner register it at most once, and the receiver keeps the application
 * context it is registered against.
 */
package ad.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mars.xlog.Log;

import app.logging.AppLogger;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final Context context;
    /**
     * Starts false; the first compareAndSet in the component's init flips it to true.
     */
    public final AtomicBoolean registered;

    public DownloadCompleteReceiver(Context context) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.context = applicationContext;
        registered = new AtomicBoolean(false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    long completedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    // An id of zero or less is ignored, and that includes the -1 default used when
                    // the extra is missing.
                    if (completedId > 0) {
                        AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:api");
                        Log.i(logger.tag, "download completed. " + completedId);
                        DownloadTracker.Record record = DownloadTracker.INSTANCE.findRecord(completedId);
                        // A completion broadcast is where the tracker's record for this id is
                        // released.
                        DownloadTracker.INSTANCE.release(record);
                    }
                    break;
                case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                    long clickedId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    if (clickedId > 0) {
                        AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:api");
                        Log.d(logger.tag, "download notification clicked. " + clickedId);
                    }
                    break;
                // Listed but handled as a no-op; the filter built in init does not include this
                // action.
                case DownloadManager.ACTION_VIEW_DOWNLOADS:
                    break;
            }
        }
    }
}
