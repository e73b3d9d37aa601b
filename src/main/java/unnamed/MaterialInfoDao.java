/*
 * Rows match on day of year only, so deleteExpired keeps rows with the same day number from
 * another year, and insert replaces any row whose primary key already exists.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.cyridor.yun.major.adcore.ad.material.repo.db.MaterialInfo;

import java.util.List;

/**
 * 素材信息表的读写
 */
@Dao
public interface MaterialInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MaterialInfo info);

    /** 查询某天（一年中第几天）插入的素材信息 */
    @Query("SELECT * FROM material_info WHERE insertDayInYear = :day")
    List<MaterialInfo> queryByDay(int day);

    /** 删除不是某天插入的素材信息，返回删除条数 */
    @Query("DELETE FROM material_info WHERE insertDayInYear != :day")
    int deleteExpired(int day);
}
