package com.example.pedometer.room.steps;

import android.content.Context;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import database.StepsDbProvider;

/**
 * Room database over steps_table and history_table. The static instance starts null; the Companion
 * provider builds and assigns it.
 */
public abstract class StepsDB extends RoomDatabase {
    @NotNull
    public abstract StepsDao stepsDao();
    @NotNull
    public abstract HistoryDao historyDao();

    @Nullable
    public static StepsDB instance = null;

    @NotNull
    public static final StepsDbProvider Companion = new StepsDbProvider();

    @NotNull
    public static StepsDB getDatabase(@NotNull Context context) {
        return Companion.getDatabase(context);
    }

    @NotNull
    public static StepsDB getInstance(@NotNull Context context) {
        return Companion.getDatabase(context);
    }
}
