/*
 * Room database at schema version 1 holding only material_info, reached through materialDao. With
 * exportSchema false, no schema file is written.
 */
package com.cyridor.yun.major.adcore.ad.material.repo.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.MaterialInfoDao;

/**
 * 素材信息数据库
 */
@Database(entities = {MaterialInfo.class}, version = 1, exportSchema = false)
public abstract class MaterialInfoDatabase extends RoomDatabase {
    public abstract MaterialInfoDao materialDao();
}
