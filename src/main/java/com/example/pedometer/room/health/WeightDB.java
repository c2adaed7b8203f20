/*
 * Abstract Room database exposing one weight DAO, with a static instance slot read and replaced by
 * the two accessors, which neither create a database nor lock.
 */
package com.example.pedometer.room.health;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import healthdata.GetListContinuation;

public abstract class WeightDB extends RoomDatabase {
    @Nullable
    private static WeightDB instance;
    @NotNull
    public static final GetListContinuation Companion = new GetListContinuation();

    public static final WeightDB access$getInstance$cp() {
        return instance;
    }

    public static final void access$setInstance$cp(WeightDB instance) {
        WeightDB.instance = instance;
    }

    @NotNull
    public abstract WeightDao weightDao();
}
