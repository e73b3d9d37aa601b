/*
 * Opens one named SQLite database for a DbManager and leaves all schema work to the table objects
 * registered with that manager. Adding a table therefore means registering it with the manager,
 * and this class does not need to change.
 */
package com.dalreto.lookup;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of one DbManager: creating or upgrading it lets each of the manager's tables
 * (CacheBase) build or rebuild its own table.
 */
public class ModuleRegistration extends SQLiteOpenHelper {
    public final DbManager manager;
    public final int version;

    public ModuleRegistration(DbManager manager, Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.manager = manager;
        this.version = version;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A new database is handled as an upgrade from version 0, so each table needs only one
        // upgrade path that can build from any older version.
        onUpgrade(db, 0, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table receives the same old and new version numbers and decides for itself what to
        // create or change.
        for (CacheBase dao : manager.daos.values()) {
            dao.onUpgrade(db, oldVersion, newVersion);
        }
    }
}
