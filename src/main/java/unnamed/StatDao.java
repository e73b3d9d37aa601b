/*
 * Room DAO for the stat cache table. Room generates the abstract queries, while deleteExpired
 * computes its cutoff in Java. Both insert methods replace any existing row they conflict with.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cyridor.yun.common.statistics.cache.repository.Stat;

import java.util.List;

/**
 * 统计缓存表的读写
 */
@Dao
public abstract class StatDao {

    /** 缓存保留 7 天 */
    public static final long EXPIRE_MILLIS = 7 * 24 * 60 * 60 * 1000L;

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Stat stat);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAll(List<Stat> stats);

    @Query("SELECT COUNT(*) FROM stat")
    public abstract int count();

    @Query("SELECT * FROM stat ORDER BY createTime")
    public abstract List<Stat> loadAll();

    @Query("DELETE FROM stat WHERE sessionId IN (:sessionIds)")
    public abstract void deleteBySessionIds(List<String> sessionIds);

    @Query("DELETE FROM stat WHERE createTime < :before")
    public abstract void deleteBefore(long before);

    /** 丢掉没有事件名、无法上报的记录 */
    @Query("DELETE FROM stat WHERE event IS NULL OR event = ''")
    public abstract void prepare();

    /**
     * The cutoff is the current time minus 604,800,000 ms. At now = 1,000,000,000, rows created
     * before 395,200,000 are deleted, and the strict less-than keeps a row created exactly at the
     * cutoff.
     */
    public void deleteExpired() {
        deleteBefore(System.currentTimeMillis() - EXPIRE_MILLIS);
    }
}
