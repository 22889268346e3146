package ad.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.tencent.mars.xlog.Log;

import app.logging.AppLogger;
import i.g.a.a.a.base.AppHolder;

/**
 * The downloads the api ads start through the system DownloadManager: looks one up by id and,
 * once it has finished, hands the downloaded file to the system to open (install an app).
 */
public final class DownloadTracker {

    /**
     * One shared tracker. It holds no state, so every call reads DownloadManager afresh.
     */
    public static final DownloadTracker INSTANCE = new DownloadTracker();

    /**
     * One download as DownloadManager reports it.
     */
    public static final class Record {
        /**
         * Value as DownloadManager.COLUMN_STATUS reports it, for example STATUS_SUCCESSFUL.
         */
        public final long id;
        public final int status;
        public final String localUri;

        public Record(long id, int status, String localUri) {
            this.id = id;
            this.status = status;
            this.localUri = localUri;
        }

        @Override
        public String toString() {
            return "Record(id=" + id + ", status=" + status + ", localUri=" + localUri + ")";
        }
    }

    public Context getContext() {
        // The context comes from the app component, so it is the same whichever screen calls.
        return AppHolder.appComponent.appInfoProvider.get();
    }

    public DownloadManager getManager() {
        return (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * The download with this id, or null when DownloadManager has none.
     */
    public Record findRecord(long id) {
        // A null cursor and an empty cursor both mean there is no such download.
        Cursor cursor = getManager().query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent; the
            // finally block still closes the cursor.
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            String localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
            return new Record(id, status, localUri);
        } finally {
            cursor.close();
        }
    }

    /**
     * Opens a finished download's file; a missing or unfinished one is only logged.
     */
    public void release(Record record) {
        // A null record gets the same log line as an unfinished one, printed as "null".
        if (record == null || record.status != DownloadManager.STATUS_SUCCESSFUL) {
            Log.d(AppLogger.getLogger("ad:api").tag, "download not ready. " + record);
            return;
        }
        DownloadManager manager = getManager();
        // DownloadManager returns null when the finished file is no longer available.
        Uri uri = manager.getUriForDownloadedFile(record.id);
        if (uri == null) {
            Log.w(AppLogger.getLogger("ad:api").tag, "download file missing. " + record);
            return;
        }
        // The read grant lets the opening app read the content uri. NEW_TASK is needed because the
        // start uses a non-activity context.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, manager.getMimeTypeForDownloadedFile(record.id))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Throws ActivityNotFoundException when no installed app handles the file's MIME type.
        getContext().startActivity(intent);
    }
}
