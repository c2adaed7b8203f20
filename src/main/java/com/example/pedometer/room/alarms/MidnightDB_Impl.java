/*
 * Implements the Room database for midnight alarms over the single midnight_alarms table. Room
 * calls createOpenHelper to open the file and createInvalidationTracker to watch the table; the
 * migration and converter hooks all report nothing extra. midnightDao hands out one lazily built
 * DAO per database instance, and clearAllTables wipes the table inside a transaction.
 */
package com.example.pedometer.room.alarms;

import alarmdao.MidnightDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dbcallback.SchemaCallback;

import dbutil.DatabaseCheckpoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MidnightDB_Impl extends MidnightDB {

    /**
     * Volatile so the lock-free read in midnightDao sees a fully built DAO that another thread
     * published.
     */
    public volatile MidnightDaoImpl midnightDaoCache;

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed when the
        // database was built.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `midnight_alarms`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            if (!DatabaseCheckpoint.canCheckpoint(database, "PRAGMA wal_checkpoint(FULL)")) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "midnight_alarms");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // SchemaCallback and the two identity strings let Room check and create the schema on
        // open; Room compares the identity stored in the file with these strings.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new SchemaCallback(this, 1, 1), "15557be80d2a3b63072ac017e685029c", "60a2ac20dad394e672ced57c32731aa1");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(MidnightDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.example.pedometer.room.alarms.MidnightDB
    public final MidnightDao midnightDao() {
        MidnightDaoImpl midnightDaoImpl;
        // Double-checked locking: once the DAO is cached, the fast path skips the lock, and the
        // second null check inside the lock keeps two racing threads from each building a DAO.
        if (this.midnightDaoCache != null) {
            return this.midnightDaoCache;
        }
        synchronized (this) {
            if (this.midnightDaoCache == null) {
                this.midnightDaoCache = new MidnightDaoImpl(this, 1);
            }
            midnightDaoImpl = this.midnightDaoCache;
        }
        return midnightDaoImpl;
    }
}
