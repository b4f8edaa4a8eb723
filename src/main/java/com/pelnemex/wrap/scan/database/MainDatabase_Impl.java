/*
 * Implements MainDatabase on Room for three tables: DownloadQueue, ProgressDownloads and
 * CompletedDownloads. e builds a RoomOpenHelper whose delegate creates or drops those tables,
 * checks an opened database's schema against expected column lists and stores the opened database;
 * the helper is then passed with the context and name to configuration.a.create. The remaining
 * overrides return the DAO class map, no migrations, no auto-migration specs and an invalidation
 * tracker over the same three tables. downloadDao creates one DownloadDao_Impl on first use and
 * returns it afterwards.
 */
package com.pelnemex.wrap.scan.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import android.content.Context;

import dao.DownloadDao;
import dao.DownloadDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class MainDatabase_Impl extends MainDatabase {
    /**
     * Volatile so that a DAO assigned inside the synchronized block is visible to threads taking
     * the unlocked fast path in downloadDao.
     */
    public volatile DownloadDao_Impl _downloadDao;

    @Override
    public final SupportSQLiteOpenHelper e(DatabaseConfiguration configuration) {
        // Passed to the delegate as its version number.
        final int i = 2;
        // The first hash string here is the same value that a writes into room_master_table, so
        // the two have to stay in step.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(i) {
            @Override
            public void a(SupportSQLiteDatabase db) {
                FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) db;
                database.j("CREATE TABLE IF NOT EXISTS `DownloadQueue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `downloadUrl` TEXT NOT NULL, `pageUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `contentType` TEXT NOT NULL, `size` INTEGER NOT NULL, `website` TEXT NOT NULL, `quality` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `duration` TEXT NOT NULL)");
                database.j("CREATE TABLE IF NOT EXISTS `ProgressDownloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `currentService` INTEGER NOT NULL, `downloadUrl` TEXT NOT NULL, `pageUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `contentType` TEXT NOT NULL, `totalSize` INTEGER NOT NULL, `sizeDownloaded` INTEGER NOT NULL, `website` TEXT NOT NULL, `quality` TEXT NOT NULL, `path` TEXT NOT NULL, `thumbnailUrl` TEXT NOT NULL, `duration` TEXT NOT NULL, `downloadStatus` TEXT NOT NULL)");
                database.j("CREATE TABLE IF NOT EXISTS `CompletedDownloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `downloadUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `contentType` TEXT NOT NULL, `size` INTEGER NOT NULL, `website` TEXT NOT NULL, `quality` TEXT NOT NULL, `filePath` TEXT NOT NULL)");
                database.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed id, overwriting any earlier
                // hash.
                database.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27548279cac97d3805ae0a35090ab2a3')");
            }

            @Override
            public void b(SupportSQLiteDatabase db) {
                FrameworkSQLiteDatabase database = (FrameworkSQLiteDatabase) db;
                database.j("DROP TABLE IF EXISTS `DownloadQueue`");
                database.j("DROP TABLE IF EXISTS `ProgressDownloads`");
                database.j("DROP TABLE IF EXISTS `CompletedDownloads`");
                if (MainDatabase_Impl.this.f != null) {
                    int size = MainDatabase_Impl.this.f.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        Objects.requireNonNull(MainDatabase_Impl.this.f.get(i2));
                    }
                }
            }

            @Override
            public void c() {
                if (MainDatabase_Impl.this.f != null) {
                    int size = MainDatabase_Impl.this.f.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        Objects.requireNonNull(MainDatabase_Impl.this.f.get(i2));
                    }
                }
            }

            @Override
            public void d(SupportSQLiteDatabase db) {
                MainDatabase_Impl.this.a = db;
                MainDatabase_Impl.this.l(db);
                if (MainDatabase_Impl.this.f != null) {
                    int size = MainDatabase_Impl.this.f.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        MainDatabase_Impl.this.f.get(i2).a(db);
                    }
                }
            }

            @Override
            public void e() {
            }

            @Override
            public void f(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase db) {
                // Capacity 10 matches the ten DownloadQueue columns. In each Column, true marks
                // the column NOT NULL and the fourth argument is the primary key position: 1 for
                // id, 0 for every other column.
                HashMap hashMap = new HashMap(10);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, 1));
                hashMap.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", true, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, 1));
                hashMap.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                hashMap.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, 1));
                hashMap.put("quality", new TableInfo.Column("quality", "TEXT", true, 0, null, 1));
                hashMap.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
                hashMap.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
                // Empty sets: this table is expected to have no foreign keys and no indices.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo expected = new TableInfo("DownloadQueue", hashMap, hashSet, hashSet2);
                TableInfo found = TableInfo.read(db, "DownloadQueue");
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "DownloadQueue(com.pelnemex.wrap.scan.database.DownloadQueue).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                // Fourteen columns: the DownloadQueue set minus size, plus currentService,
                // totalSize, sizeDownloaded, path and downloadStatus.
                HashMap hashMap2 = new HashMap(14);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("currentService", new TableInfo.Column("currentService", "INTEGER", true, 0, null, 1));
                hashMap2.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("pageUrl", new TableInfo.Column("pageUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, 1));
                hashMap2.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, 1));
                hashMap2.put("sizeDownloaded", new TableInfo.Column("sizeDownloaded", "INTEGER", true, 0, null, 1));
                hashMap2.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, 1));
                hashMap2.put("quality", new TableInfo.Column("quality", "TEXT", true, 0, null, 1));
                hashMap2.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, 1));
                hashMap2.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", true, 0, null, 1));
                hashMap2.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
                hashMap2.put("downloadStatus", new TableInfo.Column("downloadStatus", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo expected2 = new TableInfo("ProgressDownloads", hashMap2, hashSet3, hashSet4);
                TableInfo found2 = TableInfo.read(db, "ProgressDownloads");
                if (!expected2.equals(found2)) {
                    return new RoomOpenHelper.ValidationResult(false, "ProgressDownloads(com.pelnemex.wrap.scan.database.ProgressDownloads).\n Expected:\n" + expected2 + "\n Found:\n" + found2);
                }
                // Eight columns, sharing id, downloadUrl, name, contentType, size, website and
                // quality with DownloadQueue and adding filePath.
                HashMap hashMap3 = new HashMap(8);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, 1));
                hashMap3.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, 1));
                hashMap3.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, 1));
                hashMap3.put("quality", new TableInfo.Column("quality", "TEXT", true, 0, null, 1));
                hashMap3.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo expected3 = new TableInfo("CompletedDownloads", hashMap3, hashSet5, hashSet6);
                TableInfo found3 = TableInfo.read(db, "CompletedDownloads");
                if (!expected3.equals(found3)) {
                    return new RoomOpenHelper.ValidationResult(false, "CompletedDownloads(com.pelnemex.wrap.scan.database.CompletedDownloads).\n Expected:\n" + expected3 + "\n Found:\n" + found3);
                }
                // Reached only when all three tables match their expected layout.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "27548279cac97d3805ae0a35090ab2a3", "5d5400c7bd2f6dc1240e39d0fd81d338");
        // The context and database name are read from the configuration; a null context throws
        // IllegalArgumentException before the SupportSQLiteOpenHelper is created.
        Context context = configuration.b;
        String str = configuration.c;
        if (context != null) {
            return configuration.a.create(new SupportSQLiteOpenHelper.Configuration(context, str, openHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        // A single entry maps DownloadDao to an empty list of classes.
        HashMap hashMap = new HashMap();
        hashMap.put(DownloadDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final List f() {
        // An empty Migration array yields an empty list, so no migration steps are supplied.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> g() {
        // Returns a new empty set each call; no auto-migration specs are declared.
        return new HashSet();
    }

    @Override
    public final InvalidationTracker d() {
        // The tracker covers exactly the three data tables, with empty maps; a new table needs
        // listing here as well as in a and g.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "DownloadQueue", "ProgressDownloads", "CompletedDownloads");
    }

    @Override
    public final DownloadDao downloadDao() {
        DownloadDao_Impl dao;
        // Fast path: once set, the DAO is returned without taking the lock.
        if (this._downloadDao != null) {
            return this._downloadDao;
        }
        synchronized (this) {
            // Rechecked under the lock, so two threads racing past the first check still create
            // only one DownloadDao_Impl and both get the same instance.
            if (this._downloadDao == null) {
                this._downloadDao = new DownloadDao_Impl(this);
            }
            dao = this._downloadDao;
        }
        return dao;
    }
}
