package com.dalreto.lookup;

import android.database.sqlite.SQLiteDatabase;

import unnamed.StringDecoder;

public abstract class CacheBase {
    public DbManager provider;

    public abstract String getName();

    public abstract String getTable();

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final SQLiteDatabase getReadDb() {
        DbManager provider = this.provider;
        if (provider == null) {
            throw new RuntimeException(StringBuilderUtils.of(StringDecoder.decode("")).append(this.getTable()).append(StringDecoder.decode("")).toString());
        } else {
            return provider.getHelper().getReadableDatabase();
        }
    }

    public final SQLiteDatabase getWriteDb() {
        DbManager provider = this.provider;
        if (provider == null) {
            throw new RuntimeException(StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode(""));
        } else {
            return provider.getHelper().getWritableDatabase();
        }
    }
}
