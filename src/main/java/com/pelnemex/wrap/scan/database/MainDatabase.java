/*
 * Declares the Room database, whose only DAO accessor returns a DownloadDao.
 */
package com.pelnemex.wrap.scan.database;

import androidx.room.RoomDatabase;

import dao.DownloadDao;

public abstract class MainDatabase extends RoomDatabase {
    public static MainDatabase instance;

    public abstract DownloadDao downloadDao();
}
