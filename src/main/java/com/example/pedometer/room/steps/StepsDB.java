package com.example.pedometer.room.steps;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import database.StepsDbProvider;

/**
 * Room database over steps_table and history_table. The static instance starts null, and nothing
 * here assigns it.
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
}
