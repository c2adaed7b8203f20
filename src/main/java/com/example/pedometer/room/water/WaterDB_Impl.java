/*
 * Implements the water Room database over the single water_table. createOpenHelper wires Room's
 * schema check into the SQLite helper that the configuration's factory creates, and
 * createInvalidationTracker registers water_table for change notification. clearAllTables empties
 * the table in a transaction. The DAO object is created lazily by waterDao and cached in a
 * volatile field so every thread gets the same instance.
 */
package com.example.pedometer.room.water;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import dbcallback.SchemaCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dbutil.DatabaseCheckpoint;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ui.focus.LanguageItemBinding;

public final class WaterDB_Impl extends WaterDB {
    /**
     * Null until waterDao first runs; volatile so a reader outside the lock never sees a partly
     * constructed object.
     */
    public volatile LanguageItemBinding _waterDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Empty maps register no shadow tables or views; only water_table changes reach observers.
        return new InvalidationTracker(this, hashMap, hashMap2, "water_table");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Fails on the main thread before the writable database is opened.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `water_table`");
            super.setTransactionSuccessful();
        } finally {
            // The delete is committed, or rolled back on an exception, before VACUUM, which cannot
            // run inside a transaction; this step runs even after a failed delete.
            super.endTransaction();
            if (!DatabaseCheckpoint.canCheckpoint(db, "PRAGMA wal_checkpoint(FULL)")) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room checks the two hash strings against the identity stored in the file on open, so
        // they must change with the schema.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new SchemaCallback(this, 1, 8), "98066590d861adb7512191d76b0ecae1", "fba23118ca63613ee3c58ac5d5a4d2b1");
        SupportSQLiteOpenHelper.Configuration.Builder configurationBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        configurationBuilder.name(databaseConfiguration.name);
        configurationBuilder.callback(roomOpenHelper);
        SupportSQLiteOpenHelper.Configuration configuration = configurationBuilder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        // No auto-migrations are declared, so an empty list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(WaterDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.example.pedometer.room.water.WaterDB
    public final WaterDao waterDao() {
        LanguageItemBinding languageItemBinding;
        if (this._waterDao != null) {
            return this._waterDao;
        }
        // Only a miss takes the lock; re-checking inside it keeps two racing threads from creating
        // two instances.
        synchronized (this) {
            if (this._waterDao == null) {
                this._waterDao = new LanguageItemBinding(this);
            }
            languageItemBinding = this._waterDao;
        }
        return languageItemBinding;
    }
}
