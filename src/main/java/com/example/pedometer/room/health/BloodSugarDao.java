/*
 * Declares the blood sugar record operations: inserting or updating one record, listing all
 * records or those for a long timestamp, fetching the latest by a string timestamp or overall, and
 * deleting by timestamp.
 */
package com.example.pedometer.room.health;

import com.example.pedometer.models.BloodSugarHistoryModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BloodSugarDao {

    void insert(@NotNull BloodSugarHistoryModel bsHistoryModel);

    void update(@NotNull BloodSugarHistoryModel bsHistoryModel);

    @NotNull
    List<BloodSugarHistoryModel> getAllBloodSugar();

    @NotNull
    List<BloodSugarHistoryModel> getAllBloodSugar(long uniqueTimeStamp);

    @NotNull
    BloodSugarHistoryModel getLastBloodSugar(@NotNull String uniqueTimeStamp);

    @NotNull
    BloodSugarHistoryModel getLastBloodSugarValue();

    void deleteSugarByUniqueTimeStamp(long uniqueTimeStamp);
}
