package com.example.pedometer.room.alarms;

import alarmdb.MidnightDBCompanion;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds a single process-wide instance, which is read and written only through the two static
 * accessors below.
 */
public abstract class MidnightDB extends RoomDatabase {
    
    // Singleton
    @Nullable
    private static MidnightDB instance;
    
    // Companion object equivalent in Java
    @NotNull
    public static final MidnightDBCompanion Companion = new MidnightDBCompanion();

    // Accessors used by the companion to read and write the singleton
    public static final MidnightDB access$getInstance$cp() {
        return instance;
    }

    /**
     * Does no locking itself. Any check-then-create sequence must be serialized by the caller.
     */
    public static final void access$setInstance$cp(MidnightDB instance) {
        MidnightDB.instance = instance;
    }
    
    // DAO abstract method
    @NotNull
    public abstract MidnightDao midnightDao();
}
