/*
 * Declares the Room database that holds KvEntity rows at schema version 2.
 */
package com.dn.vi.app.repo.kv;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.kvstore.KvEntity;

@Database(entities = {KvEntity.class}, version = 2)
public abstract class KvDatabase extends RoomDatabase {
}
