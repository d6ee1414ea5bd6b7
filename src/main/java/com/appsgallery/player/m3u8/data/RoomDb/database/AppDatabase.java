package com.appsgallery.player.m3u8.data.RoomDb.database;

import androidx.room.RoomDatabase;

import app.data.dao.ItemDao;

/**
 * The channel database; Room builds AppDatabase_Impl for it.
 */
public abstract class AppDatabase extends RoomDatabase {
    /**
     * One dao per database instance, created lazily by AppDatabase_Impl.
     */
    public abstract ItemDao itemDao();
}
