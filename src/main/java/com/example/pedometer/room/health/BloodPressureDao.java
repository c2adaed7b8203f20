/*
 * Declares the blood pressure record operations: inserting or updating one record, listing all
 * records or those for a long timestamp, fetching the latest record by a string timestamp or
 * overall, and deleting by timestamp.
 */
package com.example.pedometer.room.health;

import com.example.pedometer.models.BloodPressureHistoryModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BloodPressureDao {

    void insert(@NotNull BloodPressureHistoryModel bpHistoryModel);

    void update(@NotNull BloodPressureHistoryModel bpHistoryModel);

    @NotNull
    List<BloodPressureHistoryModel> getAllBp();

    @NotNull
    List<BloodPressureHistoryModel> getAllBp(long uniqueTimeStamp);

    @NotNull
    BloodPressureHistoryModel getLastBp(@NotNull String uniqueTimeStamp);

    @NotNull
    BloodPressureHistoryModel getLastBpValue();

    void deleteBPByUniqueTimeStamp(long uniqueTimeStamp);
}
