/*
 * Declares one ReminderModel write and one ReminderModel read declared non-null.
 */
package com.example.pedometer.room.reminders;

import com.example.pedometer.models.ReminderModel;

import org.jetbrains.annotations.NotNull;

public interface ReminderDao {

    void insertOrUpdateReminder(@NotNull ReminderModel reminderModel);

    @NotNull
    ReminderModel getCheckedDays();

}
