/*
 * Implements the steps Room database over steps_table and history_table. Room opens the file
 * through createOpenHelper and learns both table names from createInvalidationTracker.
 * clearAllTables empties the two tables in one transaction. Each of the two DAO objects is created
 * on its first accessor call and cached in its own volatile field, and both accessors lock on the
 * same database instance.
 */
package com.example.pedometer.room.steps;

import androidx.appcompat.widget.c4_2;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import dbcallback.SchemaCallback;

import com.moloco.sdk.internal.db.f_2;

import dbutil.DatabaseCheckpoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class StepsDB_Impl extends StepsDB {
    /**
     * Null until the first stepsDao call; volatile so the unlocked fast path reads a fully built
     * object.
     */
    public volatile c4_2 _stepsDao;
    public volatile f_2 _historyDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both tables are listed, so observers of either one are notified; no shadow tables or
        // views are registered.
        return new InvalidationTracker(this, hashMap, hashMap2, "steps_table", "history_table");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Both deletes share one transaction, so if the second throws, the first is rolled
            // back too.
            db.execSQL("DELETE FROM `steps_table`");
            db.execSQL("DELETE FROM `history_table`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction must be closed before VACUUM, which SQLite refuses inside a
            // transaction; this block also runs after a failed delete.
            super.endTransaction();
            if (!DatabaseCheckpoint.canCheckpoint(db, "PRAGMA wal_checkpoint(FULL)")) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The identity and legacy hashes are checked by Room against the file when it opens and
        // must track any schema change.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new SchemaCallback(this, 1, 7), "cc1345a56e7cab08ea00866c8ac83cd6", "ee21b07ed6c8cf6be162a0a66f19421f");
        SupportSQLiteOpenHelper.Configuration.Builder configurationBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        configurationBuilder.name(databaseConfiguration.name);
        configurationBuilder.callback(roomOpenHelper);
        SupportSQLiteOpenHelper.Configuration configuration = configurationBuilder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(StepsDao.class, Collections.emptyList());
        // Each DAO maps to an empty list, so neither requires a type converter.
        hashMap.put(HistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.example.pedometer.room.steps.StepsDB
    public final HistoryDao historyDao() {
        f_2 dao;
        if (this._historyDao != null) {
            return this._historyDao;
        }
        // Shares this lock with stepsDao, so a thread building one DAO holds up the other's first
        // creation.
        synchronized (this) {
            if (this._historyDao == null) {
                this._historyDao = new f_2(this, 7);
            }
            dao = this._historyDao;
        }
        return dao;
    }

    @Override // com.example.pedometer.room.steps.StepsDB
    public final StepsDao stepsDao() {
        c4_2 stepsDaoImpl;
        if (this._stepsDao != null) {
            return this._stepsDao;
        }
        synchronized (this) {
            if (this._stepsDao == null) {
                this._stepsDao = new c4_2(this);
            }
            stepsDaoImpl = this._stepsDao;
        }
        return stepsDaoImpl;
    }
}
