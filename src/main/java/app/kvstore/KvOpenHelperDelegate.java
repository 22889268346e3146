/*
 * Supplies the schema callbacks that Room's RoomOpenHelper runs when the kvlite database file is
 * opened: creating the tables in a new file, dropping them, and checking the live table against
 * the expected layout. The version passed in goes to the base delegate. onValidateSchema describes
 * the six kvlite columns by hand, compares that with what SQLite reports, and returns a failed
 * result that shows both when they differ.
 */
package app.kvstore;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dn.vi.app.repo.kv.KvDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class KvOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final KvDatabase_Impl database;
    public KvOpenHelperDelegate(KvDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    // A new database gets the version-2 schema here; older ones are changed through Room's
    // migrations. room_master_table holds the identity hash that RoomOpenHelper checks on open.
    public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `kvlite` (`keys` TEXT NOT NULL, `text1` TEXT DEFAULT '', `int1` INTEGER NOT NULL DEFAULT 0, `int2` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL DEFAULT 0, `update_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`keys`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps a single row, so INSERT OR REPLACE overwrites any hash stored before.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                new Object[]{KvDatabase_Impl.IDENTITY_HASH});
    }

    // Drops only kvlite; room_master_table is left in place.
    public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `kvlite`");
    }

    // Nothing further runs after createAllTables when a file is created.
    public void onCreate(SupportSQLiteDatabase _db) {
    }

    // KvDatabase_Impl overrides this to attach the opened database (RoomDatabase's protected state).
    public void onOpen(SupportSQLiteDatabase _db) {
    }

    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        HashMap<String, TableInfo.Column> _columnsKvlite = new HashMap(6);
        // Column arguments: name, SQL type, not-null flag, position in the primary key (1 for
        // keys, 0 elsewhere), default as SQL text, and 1 for "created from entity".
        _columnsKvlite.put("keys", new TableInfo.Column("keys", "TEXT", true, 1, (String)null, 1));
        // text1 is the only nullable column, which matches its TEXT DEFAULT '' declaration without
        // NOT NULL.
        _columnsKvlite.put("text1", new TableInfo.Column("text1", "TEXT", false, 0, "''", 1));
        _columnsKvlite.put("int1", new TableInfo.Column("int1", "INTEGER", true, 0, "0", 1));
        _columnsKvlite.put("int2", new TableInfo.Column("int2", "INTEGER", true, 0, "0", 1));
        _columnsKvlite.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, "0", 1));
        _columnsKvlite.put("update_at", new TableInfo.Column("update_at", "INTEGER", true, 0, "0", 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysKvlite = new HashSet(0);
        HashSet<TableInfo.Index> _indicesKvlite = new HashSet(0);
        TableInfo _infoKvlite = new TableInfo("kvlite", _columnsKvlite, _foreignKeysKvlite, _indicesKvlite);
        // TableInfo.read loads kvlite's live columns, foreign keys and indices; every part must
        // equal the expected description. If int2 were absent, for example, validation fails with
        // the Expected/Found text.
        TableInfo _existingKvlite = TableInfo.read(_db, "kvlite");
        if (!_infoKvlite.equals(_existingKvlite)) {
            return new RoomOpenHelper.ValidationResult(false, "kvlite(com.dn.vi.app.repo.kv.KvEntity).\n Expected:\n" + _infoKvlite + "\n Found:\n" + _existingKvlite);
        } else {
            return new RoomOpenHelper.ValidationResult(true, (String)null);
        }
    }

}
