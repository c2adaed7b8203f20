package com.example.pedometer.room.reminders;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import reminder.ReminderDbProvider;

/**
 * Room database backing reminder_table. The static instance starts null, and nothing in this class
 * assigns it.
 */
public abstract class ReminderDB extends RoomDatabase {
    @NotNull
    public abstract ReminderDao reminderDao();

    @Nullable
    public static ReminderDB instance = null;
    @NotNull
    public static final ReminderDbProvider Companion = new ReminderDbProvider();
}
