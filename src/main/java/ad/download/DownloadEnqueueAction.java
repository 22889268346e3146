/*
 * A one-argument Kotlin function that takes the stored download id for a label. An empty id starts
 * a new DownloadManager download of the URL into the public Downloads directory and saves the new
 * id under the label. A positive numeric id has its tracked record logged and released. Any other
 * id is only logged.
 */
package ad.download;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import com.tencent.mars.xlog.Log;

import app.kvstore.KvRepo;
import app.logging.AppLogger;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class DownloadEnqueueAction extends Lambda<Unit> implements Function1<String, Unit> {
    /**
     * Serves as the KvRepo key and appears in the notification title and the logs.
     */
    public final String label;
    public final String url;

    @Override
    public Unit invoke(String id) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        } else {
            // Only an empty id enqueues; an id of "0" takes the other branch and ends in the
            // warning case.
            if (id.length() == 0) {
                String link = this.url;
                if (link == null) {
                    Intrinsics.checkNotNullParameter(link, "url");
                    throw null;
                }

                // file name is the last path segment of the url, without the query
                String linkFile;
                if (link.length() == 0) {
                    linkFile = "";
                } else {
                    // One pass records the last '/' seen and stops at the first '?', leaving
                    // queryIndex at the query start or at -1.
                    int queryIndex = 0;
                    int length = link.length();

                    // Example: for a/b/app.apk?x=1 the last slash is at 3 and '?' is at 11, giving
                    // app.apk; a slash after '?' is never seen, and a URL ending in '/' gives an
                    // empty name.
                    int lastSlash = -1;
                    while (true) {
                        if (queryIndex >= length) {
                            queryIndex = -1;
                            break;
                        }

                        char ch = link.charAt(queryIndex);
                        if (ch != '/') {
                            if (ch == '?') {
                                break;
                            }
                        } else {
                            lastSlash = queryIndex;
                        }

                        ++queryIndex;
                    }

                    // queryIndex is -1 when no '?' was found, so the name runs to the end.
                    linkFile = queryIndex != -1
                            ? link.substring(lastSlash + 1, queryIndex)
                            : link.substring(lastSlash + 1);
                }

                // The public Downloads directory is created if it is missing, before it is used as
                // the destination.
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                Uri uri = Uri.parse(this.url);
                Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(this)");

                // The download may use mobile or Wi-Fi, its title shows the label in brackets, and
                // the file keeps the name derived above.
                DownloadManager.Request request = new DownloadManager.Request(uri)
                        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                        .setTitle("内容准备[" + this.label + ']')
                        .setDescription("准备中...")
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, linkFile);

                long enqueue = DownloadTracker.INSTANCE.getManager().enqueue(request);
                // The DownloadManager id is saved as decimal text, keyed by the label.
                KvRepo.INSTANCE.putText(this.label, String.valueOf(enqueue));
                AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:api");
                Log.i(logger.tag, "enqueue download [" + this.label + "](" + this.url + ") -> " + enqueue);
            } else {
                Long parsed = StringsKt.toLongOrNull(id);
                // A non-numeric id parses to null and becomes 0, so it takes the warning branch
                // below.
                long recordId = parsed != null ? parsed : 0L;
                if (recordId > 0) {
                    DownloadTracker.Record record = DownloadTracker.INSTANCE.findRecord(recordId);
                    AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:api");
                    Log.d(logger.tag, "download status: " + record + ". [" + this.label + "](" + this.url + ") <- " + id);
                    DownloadTracker.INSTANCE.release(record);
                } else {
                    AppLogger.TaggedLogger logger = AppLogger.getLogger("ad:api");
                    Log.w(logger.tag, "download exist but id not expect [" + this.label + "](" + this.url + ") <- " + id);
                }
            }

            return Unit.INSTANCE;
        }
    }

    public DownloadEnqueueAction(String url, String label) {
        super(1);
        this.url = url;
        this.label = label;
    }
}
