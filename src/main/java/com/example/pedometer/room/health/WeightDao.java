package com.example.pedometer.room.health;

import com.example.pedometer.models.WeightHistoryModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data access for weight history; uniqueTimeStamp is a long for lookup and delete but a String for
 * getLastWeight.
 */
public interface WeightDao {


    void insert(@NotNull WeightHistoryModel weightHistoryModel);

    void update(@NotNull WeightHistoryModel weightHistoryModel);

    @NotNull
    List<WeightHistoryModel> getAllWeight();

    @NotNull
    List<WeightHistoryModel> getAllWeight(long uniqueTimeStamp);

    @NotNull
    WeightHistoryModel getLastWeight(@NotNull String uniqueTimeStamp);

    @NotNull
    WeightHistoryModel getLastWeightValue();

    /**
     * Looks a record up by its date string rather than by uniqueTimeStamp. Nullable: a date with
     * no matching row yields null.
     */
    @Nullable
    WeightHistoryModel getWeightByDateModel(@NotNull String date);

    void deleteWeightByUniqueTimeStamp(long uniqueTimeStamp);
}
