/*
 * Puts a prebuilt SQLite file from the app's assets into the app's database directory before
 * SQLiteOpenHelper uses it. The constructor probes the file with a read-only open, copies the
 * asset of the same name when that open fails, and then calls getReadableDatabase. onCreate does
 * nothing, since the tables come from the copied file.
 */
package app.citypicker.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CityDatabaseHelper extends SQLiteOpenHelper {

    public Context context;

    /**
     * Static, so the directory of the most recently constructed helper is the one
     * copyDatabaseFromAssets writes to for every instance.
     */
    public static String databasePath;

    public CityDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
        SQLiteDatabase db = null;
        this.context = context;
        // The directory SQLiteOpenHelper opens the database from, with a trailing slash so the
        // file name can be appended directly.
        databasePath = this.context.getDatabasePath(name).getParent() + "/";
        // openDatabase throws when the file is missing or cannot be opened, leaving db null, and
        // that null is the only signal used to decide on a copy.
        try {
            db = SQLiteDatabase.openDatabase(databasePath+getDatabaseName(), null,SQLiteDatabase.OPEN_READONLY);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if(db!=null){
                db.close();
            }
            // 数据库无法打开时从assets拷贝
            if(db == null ){
                copyDatabaseFromAssets();
            }
            this.getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 拷贝数据库
     */
    public final void copyDatabaseFromAssets() throws IOException {
        InputStream is = context.getAssets().open(getDatabaseName());
        String outFileName = databasePath+getDatabaseName();

        // Creates the directory on first use; without it, FileOutputStream would throw because the
        // parent folder does not exist.
        File f = new File(databasePath);
        if (!f.exists()) {
            f.mkdirs();
        }

        OutputStream os = new FileOutputStream(outFileName);

        byte[] buffer = new byte[1024];
        int length;

        // read returns -1 at end of stream, which ends the loop; a 2500-byte asset is copied as
        // 1024 + 1024 + 452 bytes.
        while ((length = is.read(buffer)) > 0) {
            os.write(buffer, 0, length);
        }

        os.flush();
        os.close();
        is.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /*
     * 如果从1升级到2 就需要拷贝数据库到databases
     * @see
     * android.database.sqlite.SQLiteOpenHelper#onUpgrade(android.database.sqlite
     * .SQLiteDatabase, int, int)
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any other version step, such as 1 to 3, copies nothing and keeps the existing file.
        if (oldVersion == 1 && newVersion == 2) {
            try {
                copyDatabaseFromAssets();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public synchronized void close() {
        super.close();
    }
}
