/*
 * Declares the BMI record operations: inserting or updating one record, listing all or by a long
 * timestamp, fetching the latest by string timestamp or overall, and deleting by timestamp.
 */
package com.example.pedometer.room.health;

import com.example.pedometer.models.BmiHistoryModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BmiDao {


    void insert(@NotNull BmiHistoryModel bmiHistoryModel);

    void update(@NotNull BmiHistoryModel bmiHistoryModel);

    @NotNull
    List<BmiHistoryModel> getAllBmi();

    @NotNull
    List<BmiHistoryModel> getAllBmi(long uniqueTimeStamp);

    @NotNull
    BmiHistoryModel getLastBmi(@NotNull String uniqueTimeStamp);

    @NotNull
    BmiHistoryModel getLastBmiValue();

    void deleteBMIByUniqueTimeStamp(long uniqueTimeStamp);
}
