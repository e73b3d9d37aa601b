/*
 * Room entity for one cached statistics event in table stat, keyed by sessionId, with its
 * properties stored as JSON text.
 */
package com.cyridor.yun.common.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 缓存中的一条统计事件：事件名、属性（JSON 文本）、记录时间
 */
@Entity(tableName = "stat")
public class Stat {
    @PrimaryKey
    @NonNull
    public String sessionId = "";
    public String event;
    public String properties;
    public long createTime;

    @Override
    public String toString() {
        // Joins the two with no separator, so event "open" with properties "{}" prints as
        // "open{}", and a null event prints as "null".
        return event + properties;
    }
}
