package com.example.pedometer.room.reminders;

import android.content.Context;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import reminder.ReminderDbProvider;

/**
 * Room database backing reminder_table. The static instance starts null; the Companion
 * provider builds and assigns it.
 */
public abstract class ReminderDB extends RoomDatabase {
    @NotNull
    public abstract ReminderDao reminderDao();

    @Nullable
    public static ReminderDB instance = null;
    @NotNull
    public static final ReminderDbProvider Companion = new ReminderDbProvider();

    @NotNull
    public static ReminderDB getInstance(@NotNull Context context) {
        return Companion.getDatabase(context);
    }
}
