/*
 * Lazily builds one Room database file named stat_cache.db on the application context, using
 * double-checked locking on a volatile field. getDao goes through that same instance on every
 * call.
 */
package unnamed;

import androidx.room.Room;

/**
 * 统计缓存库的单例
 */
public class StatDatabaseManager {

    public static final String DB_NAME = "stat_cache.db";

    public static volatile StatDatabase database;

    public static StatDatabase getDatabase() {
        if (database == null) {
            synchronized (StatDatabaseManager.class) {
                if (database == null) {
                    database = Room.databaseBuilder(AppBootstrap2.getApp(), StatDatabase.class, DB_NAME).build();
                }
            }
        }
        return database;
    }

    public static StatDao getDao() {
        return getDatabase().statDao();
    }
}
