package com.example.pedometer.room.alarms;

import com.example.pedometer.models.alarms.MidnightAlarm;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data Access Object interface for midnight alarm operations.
 * Provides database operations for managing midnight alarms using Kotlin coroutines.
 */
public interface MidnightDao {
    
    /**
     * Inserts a midnight alarm.
     * 
     * @param alarm the MidnightAlarm entity to insert
     * @param continuation Kotlin coroutine continuation
     * @return Unit when operation completes
     */
    @Nullable
    Object insertMidnightAlarm(@NotNull MidnightAlarm alarm, @NotNull Continuation<? super Unit> continuation);

    /**
     * Retrieves all midnight alarms from the database.
     * 
     * @param continuation Kotlin coroutine continuation
     * @return List of all MidnightAlarm entities
     */
    @Nullable
    Object getAllMidnightAlarms(@NotNull Continuation<? super List<MidnightAlarm>> continuation);

    /**
     * Retrieves a specific midnight alarm by its ID.
     * 
     * @param alarmId the ID of the alarm to retrieve
     * @param continuation Kotlin coroutine continuation
     * @return MidnightAlarm entity
     */
    @Nullable
    Object getMidnightAlarmById(int alarmId, @NotNull Continuation<? super MidnightAlarm> continuation);

    /**
     * Deletes a midnight alarm by its ID.
     * 
     * @param alarmId the ID of the alarm to delete
     * @param continuation Kotlin coroutine continuation
     * @return Unit when operation completes
     */
    @Nullable
    Object deleteMidnightAlarmById(int alarmId, @NotNull Continuation<? super Unit> continuation);
}
