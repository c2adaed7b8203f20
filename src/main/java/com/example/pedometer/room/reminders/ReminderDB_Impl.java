package com.example.pedometer.room.reminders;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import delegate.GetBannerCollapseContinuation;

import com.moloco.sdk.internal.db.f_2;

import dbutil.AdKeyBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k6.a_2;

public final class ReminderDB_Impl extends ReminderDB {
    /**
     * Volatile, so the double-checked creation in reminderDao hands other threads a fully built
     * object.
     */
    public volatile f_2 _reminderDao;

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Only the tables named here raise change notifications. A new table must be added here,
        // or its observers never fire.
        return new InvalidationTracker(this, hashMap, hashMap2, "reminder_table");
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // This is blocking database work, and calling it on the main thread throws.
        super.assertNotMainThread();
        o6.b_2 db = ((p6.f_2) getOpenHelper()).a();
        try {
            // The delete runs inside a transaction, so if it throws, endTransaction rolls it back.
            super.beginTransaction();
            app.profile.settings.F("DELETE FROM `reminder_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            if (!AdKeyBuilder.hasRow(db, "PRAGMA wal_checkpoint(FULL)")) {
                app.profile.settings.F("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final o6.f_2 createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room checks these two hashes against the ones stored in the database file when it opens,
        // so they must change whenever the schema does.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new GetBannerCollapseContinuation(this, 1, 6), "8d75cbe5900c793b45bb90fc8b0904cc", "12a64b99d583613fb4d76110092c9755");
        o6.d_2 configurationBuilder = o6.d_2.b(databaseConfiguration.a);
        configurationBuilder.b = databaseConfiguration.b;
        configurationBuilder.c = roomOpenHelper;
        o6.d_2 configuration = configurationBuilder.a();
        return databaseConfiguration.c.e(configuration);
    }

    @Override // androidx.room.RoomDatabase
    public final List getAutoMigrations(Map map) {
        return Arrays.asList(new a_2[0]);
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
        // The second check under the lock makes concurrent first calls share one DAO instance.
        synchronized (this) {
            if (this._reminderDao == null) {
                this._reminderDao = new f_2(this, 6);
            }
            dao = this._reminderDao;
        }
        return dao;
    }
}
