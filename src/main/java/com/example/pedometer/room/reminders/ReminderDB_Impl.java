/*
 * Implements the reminder Room database over the single reminder_table. Room calls
 * createOpenHelper to open the file through the configured SQLite helper factory and
 * createInvalidationTracker to learn which tables observers watch. clearAllTables empties
 * reminder_table in one transaction. The DAO object is built on the first reminderDao call and
 * then cached in a volatile field shared across threads.
 */
package com.example.pedometer.room.reminders;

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

public final class ReminderDB_Impl extends ReminderDB {
    /**
     * Stays null until the first reminderDao call; volatile so a thread that skips the lock still
     * sees a fully built object.
     */
    public volatile f_2 _reminderDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The empty maps mean no shadow tables or views; a table left out of the trailing names
        // would not trigger invalidation for observers.
        return new InvalidationTracker(this, hashMap, hashMap2, "reminder_table");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `reminder_table`");
            super.setTransactionSuccessful();
        } finally {
            // Ending the transaction commits the delete, or rolls it back if execSQL threw; VACUUM
            // cannot run inside an open transaction, so it has to come after this.
            super.endTransaction();
            if (!DatabaseCheckpoint.canCheckpoint(db, "PRAGMA wal_checkpoint(FULL)")) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room compares the two hash strings with the identity stored in the database file on
        // open, so they must change whenever the schema does.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new SchemaCallback(this, 1, 6), "8d75cbe5900c793b45bb90fc8b0904cc", "12a64b99d583613fb4d76110092c9755");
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
        hashMap.put(ReminderDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.example.pedometer.room.reminders.ReminderDB
    public final ReminderDao reminderDao() {
        f_2 dao;
        if (this._reminderDao != null) {
            return this._reminderDao;
        }
        // The lock is taken only on a miss; the second null check stops two racing threads from
        // each building an instance.
        synchronized (this) {
            if (this._reminderDao == null) {
                this._reminderDao = new f_2(this, 6);
            }
            dao = this._reminderDao;
        }
        return dao;
    }
}
