/*
 * Implements the challenges Room database over five tables: challenge data, challenges, challenge
 * days, the day junction and completed challenges. Room calls createOpenHelper to open the file
 * and check the schema, calls createInvalidationTracker to watch all five tables, and calls the
 * migration and converter hooks, which are empty. Each of the four DAO getters builds its DAO
 * lazily, once per database, under the instance lock and returns the cached object after that.
 * clearAllTables empties every table in a single transaction.
 */
package com.example.pedometer.room.challenges;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.challenges3.ChallengeDataDaoImpl;

import com.moloco.sdk.internal.db.f_2;

import app.challengedays.DatabaseHolder;

import dbcallback.SchemaCallback;

import dbutil.DatabaseCheckpoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChallengesDB_Impl extends ChallengesDB {

    /**
     * Each cache field is volatile so the unlocked first read in its getter sees a fully
     * constructed DAO.
     */
    public volatile ChallengeDataDaoImpl challengeDataDaoCache;

    /**
     * Two caches share the f_2 type; they differ only in the integer passed to its constructor, 3
     * or 4.
     */
    public volatile f_2 challengesDaoCache;

    public volatile DatabaseHolder daysChallengeDaoCache;

    public volatile f_2 completedChallengeDaoCache;

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed when the
        // database was built.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            // The five deletes either all commit or, if one throws, none do, because
            // setTransactionSuccessful is reached only after the last delete.
            beginTransaction();
            database.execSQL("DELETE FROM `challenges_data_table`");
            database.execSQL("DELETE FROM `challenge_table`");
            database.execSQL("DELETE FROM `challenge_days_table`");
            database.execSQL("DELETE FROM `challenge_days_junction_table`");
            database.execSQL("DELETE FROM `completed_challenge_table`");
            setTransactionSuccessful();
        } finally {
            // VACUUM cannot run inside a transaction, so it comes after endTransaction; it runs
            // only when DatabaseCheckpoint.canCheckpoint returns false for a full WAL checkpoint.
            endTransaction();
            if (!DatabaseCheckpoint.canCheckpoint(database, "PRAGMA wal_checkpoint(FULL)")) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // Lists the same five tables cleared above, so observers of any of them are notified of
        // changes; both maps are empty, so no shadow or view tables are tracked.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "challenges_data_table", "challenge_table", "challenge_days_table", "challenge_days_junction_table", "completed_challenge_table");
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // SchemaCallback receives this database and the numbers 1 and 2; Room compares the two
        // identity strings with the identity stored in the file when it opens it.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new SchemaCallback(this, 1, 2), "8e9e553d5bdc5afbb34c040bdbfcefb6", "555f1bb3f3510537a42e9e3c1a55308b");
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
        // Every DAO maps to an empty list, which means none of them requires a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(ChallengeDataDao.class, Collections.emptyList());
        hashMap.put(ChallengesDao.class, Collections.emptyList());
        hashMap.put(DaysChallengeDao.class, Collections.emptyList());
        hashMap.put(CompletedChallengeDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override // com.example.pedometer.room.challenges.ChallengesDB
    public final ChallengeDataDao challengeDataDao() {
        ChallengeDataDaoImpl challengeDataDaoImpl;
        // Fast path without the lock. The repeated null check inside synchronized keeps two racing
        // threads from each building a DAO, and all four getters lock the same object.
        if (this.challengeDataDaoCache != null) {
            return this.challengeDataDaoCache;
        }
        synchronized (this) {
            if (this.challengeDataDaoCache == null) {
                this.challengeDataDaoCache = new ChallengeDataDaoImpl(this);
            }
            challengeDataDaoImpl = this.challengeDataDaoCache;
        }
        return challengeDataDaoImpl;
    }

    @Override // com.example.pedometer.room.challenges.ChallengesDB
    public final DaysChallengeDao challengeDataWithDaysDao() {
        DatabaseHolder daysChallengeDao;
        if (this.daysChallengeDaoCache != null) {
            return this.daysChallengeDaoCache;
        }
        synchronized (this) {
            if (this.daysChallengeDaoCache == null) {
                this.daysChallengeDaoCache = new DatabaseHolder(this);
            }
            daysChallengeDao = this.daysChallengeDaoCache;
        }
        return daysChallengeDao;
    }

    @Override // com.example.pedometer.room.challenges.ChallengesDB
    public final ChallengesDao challengesDao() {
        f_2 challengesDao;
        if (this.challengesDaoCache != null) {
            return this.challengesDaoCache;
        }
        synchronized (this) {
            if (this.challengesDaoCache == null) {
                this.challengesDaoCache = new f_2(this, 3);
            }
            challengesDao = this.challengesDaoCache;
        }
        return challengesDao;
    }

    @Override // com.example.pedometer.room.challenges.ChallengesDB
    public final CompletedChallengeDao completedChallengeDao() {
        f_2 completedChallengeDao;
        if (this.completedChallengeDaoCache != null) {
            return this.completedChallengeDaoCache;
        }
        synchronized (this) {
            if (this.completedChallengeDaoCache == null) {
                this.completedChallengeDaoCache = new f_2(this, 4);
            }
            completedChallengeDao = this.completedChallengeDaoCache;
        }
        return completedChallengeDao;
    }
}
