/*
 * Declares the Room database for challenge data, days, junction and completed records through four
 * abstract DAO accessors, which ChallengesDB_Impl implements.
 */
package com.example.pedometer.room.challenges;

import android.content.Context;

import androidx.room.RoomDatabase;

import challengedb.ChallengesDatabaseProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ChallengesDB extends RoomDatabase {

    /**
     * Implemented in ChallengesDB_Impl, which builds each DAO once and caches it.
     */
    @NotNull
    public abstract ChallengeDataDao challengeDataDao();

    @NotNull
    public abstract DaysChallengeDao challengeDataWithDaysDao();

    @NotNull
    public abstract ChallengesDao challengesDao();

    @NotNull
    public abstract CompletedChallengeDao completedChallengeDao();

    // Static instance for singleton pattern
    @Nullable
    public static ChallengesDB instance;

    // Static Companion object equivalent
    @NotNull
    public static final ChallengesDatabaseProvider Companion = new ChallengesDatabaseProvider();

    /**
     * All three static getters delegate to Companion.getDatabase, so they return the same result
     * for the same context; the instance field is not touched here.
     */
    @NotNull
    public static ChallengesDB getInstance(@NotNull Context context) {
        return Companion.getDatabase(context);
    }

    @NotNull
    public static ChallengesDB getDatabase(@NotNull Context context) {
        return Companion.getDatabase(context);
    }

    @NotNull
    public static ChallengesDB getAppDatabase(@NotNull Context context) {
        return Companion.getDatabase(context);
    }
}
