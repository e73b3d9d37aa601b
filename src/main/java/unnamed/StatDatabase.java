/*
 * Room database that holds only the Stat entity at schema version 1, with schema export turned
 * off; Room generates statDao.
 */
package unnamed;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

/**
 * 统计事件的缓存库
 */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    public abstract StatDao statDao();
}
