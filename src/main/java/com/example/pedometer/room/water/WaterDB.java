/*
 * Declares the water Room database with its water DAO, and two static lookups that both hand off
 * to the Companion provider.
 */
package com.example.pedometer.room.water;

import android.content.Context;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import water.WaterDbProvider;

/**
 * Room database backing water_table. The static instance starts null; the Companion provider assigns it.
 */
public abstract class WaterDB extends RoomDatabase {
    @Nullable
    public static WaterDB instance = null;
    @NotNull
    public abstract WaterDao waterDao();

    @NotNull
    public static final WaterDbProvider Companion = new WaterDbProvider();

    /**
     * getDatabase and getInstance make the same Companion call, so either can be used.
     */
    @NotNull
    public static WaterDB getDatabase(@NotNull Context context) {
        return Companion.getDatabase(context);
    }

    @NotNull
    public static WaterDB getInstance(@NotNull Context context) {
        return Companion.getDatabase(context);
    }
}
