package com.dalreto.lookup;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.StringDecoder;

public abstract class DbManager {
    public Map<Class<? extends CacheBase>, CacheBase> daos = new HashMap<Class<? extends CacheBase>, CacheBase>();
    public SQLiteOpenHelper helper;
    public AtomicBoolean opened = new AtomicBoolean(false);

    public final SQLiteOpenHelper getHelper() {
        SQLiteOpenHelper helper = this.helper;
        if (helper == null) {
            throw new RuntimeException(StringBuilderUtils.newBuilder(StringDecoder.decode(""))
                    .append(this.getDbName())
                    .append(StringDecoder.decode(""))
                    .toString());
        }
        return helper;
    }
    public abstract String getDbName();

    public abstract int getVersion();
}
