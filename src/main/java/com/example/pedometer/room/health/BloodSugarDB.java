/*
 * Abstract Room database exposing one blood sugar DAO, plus a single static instance slot that the
 * two static accessor methods read and replace; neither accessor creates a database or takes a
 * lock.
 */
package com.example.pedometer.room.health;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import healthdata.DialogDismissListener;

public abstract class BloodSugarDB extends RoomDatabase {
    @Nullable
    private static BloodSugarDB instance;
    @NotNull
    public static final DialogDismissListener Companion = new DialogDismissListener();

    public static final BloodSugarDB access$getInstance$cp() {
        return instance;
    }

    /**
     * Replaces the held instance unconditionally, so passing null empties the slot.
     */
    public static final void access$setInstance$cp(BloodSugarDB instance) {
        BloodSugarDB.instance = instance;
    }

    @NotNull
    public abstract BloodSugarDao bloodSugarDao();

}
