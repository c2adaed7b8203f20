/*
 * Declares the StepCountModel operations StepsDB exposes through stepsDao: inserts, updates,
 * deletes and queries keyed by a date string, a timestamp or an hour of day.
 */
package com.example.pedometer.room.steps;

import com.example.pedometer.models.StepCountModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StepsDao {

    void insert(@NotNull StepCountModel stepCountModel);

    @NotNull
    List<StepCountModel> getAllSteps();

    void deleteStepsByDate(@NotNull String date);

    void deleteStepsByUniqueTimeStamp(long timestamp);

    @NotNull
    StepCountModel getLastStep();

    /**
     * May return null, unlike getLastStep, so callers must check before use.
     */
    @Nullable
    StepCountModel getLastStepsByDate(@NotNull String date);

    @NotNull
    List<StepCountModel> getStepsByDateList(@NotNull String date);

    int getStepsByDateSum(@NotNull String date);

    int getStepsByDateMax(@NotNull String date);

    @NotNull
    StepCountModel getStepsByDateModel(@NotNull String date);

    @NotNull
    List<StepCountModel> getStepsByTimeStamp(long timestamp);

    @NotNull
    List<StepCountModel> getLatestStepsByTimeStamp(long timestamp);

    /**
     * Nullable like getLastStepsByDate; check before use.
     */
    @Nullable
    StepCountModel getStepsByHourOfDayAndDate(int hourOfDay, @NotNull String date);

    void insertSteps(@NotNull StepCountModel stepCountModel);

    void update(@NotNull StepCountModel stepCountModel);

    /**
     * Takes each new value as its own argument rather than a StepCountModel.
     */
    void updateStepsByUniqueTimeStamp(long timestamp, int steps, float distance, float calories, @NotNull String date);

}
