/*
 * Abstract Room database for all health data, exposing five DAOs: general health, BMI, blood
 * pressure, blood sugar and weight. Both static entry points obtain the database through the
 * Companion provider, and a public static slot can hold an instance.
 */
package com.example.pedometer.room.health;

import android.content.Context;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import healthdata.HealthDatabaseProvider;

public abstract class HealthDB extends RoomDatabase {
    @Nullable
    public static HealthDB instance;
    @NotNull
    public static final HealthDatabaseProvider Companion = new HealthDatabaseProvider();

    @NotNull
    public abstract HealthDao healthDao();
    @NotNull
    public abstract BmiDao bmiDao();
    @NotNull
    public abstract BloodPressureDao bloodPressureDao();
    @NotNull
    public abstract BloodSugarDao bloodSugarDao();
    @NotNull
    public abstract WeightDao weightDao();


    @NotNull
    public static HealthDB getDatabase(@NotNull Context context) {
        return Companion.getDatabase(context);
    }

    @NotNull
    public static HealthDB getInstance(@NotNull Context context) {
        // Same delegation as getDatabase, so the two methods are interchangeable.
        return Companion.getDatabase(context);
    }
}
