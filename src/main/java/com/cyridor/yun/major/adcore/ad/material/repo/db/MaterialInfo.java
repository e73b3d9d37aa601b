/*
 * Room entity that records a material request for one user. createInstance stamps the current time
 * from TimeUtils2.now, derives the day of the year from that same timestamp, and builds the
 * primary key from user name and material id.
 */
package com.cyridor.yun.major.adcore.ad.material.repo.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Calendar;

import unnamed.TimeUtils2;

/**
 * 素材信息：某个素材在某天被请求过的记录，按 素材id + 用户名 唯一
 */
@Entity(tableName = "material_info")
public class MaterialInfo {
    /** 唯一识别码，由素材id和用户名拼成 */
    @PrimaryKey
    @NonNull
    public String uniqueId = "";
    /** 素材id */
    public String materialId;
    /** 本次session数据唯一识别码 */
    public String sessionId;
    /** 用户名 */
    public String userName;
    /** 插入时间 */
    public long insertTime;
    /** 插入当天在一年中是第几天 */
    public int insertDayInYear;

    /**
     * 以当前时间创建一条素材信息
     */
    public static MaterialInfo createInstance(String materialId, String sessionId, String userName) {
        MaterialInfo info = new MaterialInfo();
        info.materialId = materialId;
        info.sessionId = sessionId;
        info.userName = userName;
        info.insertTime = TimeUtils2.now();
        // Calendar.getInstance uses the device's default time zone, so the day of the year follows
        // local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(info.insertTime);
        // DAY_OF_YEAR is 1-based, so a timestamp on February 1st gives 32.
        info.insertDayInYear = calendar.get(Calendar.DAY_OF_YEAR);
        // The key ignores sessionId, so the same user and material in two sessions produce the
        // same primary key, e.g. "u1_m1".
        info.uniqueId = getSessionId(userName, materialId);
        return info;
    }

    /**
     * @return 由用户名和素材id拼成的唯一识别码
     */
    public static String getSessionId(String userName, String materialId) {
        // String concatenation turns a null argument into the text "null", e.g. userName null and
        // materialId "m1" give "null_m1".
        return userName + "_" + materialId;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
