/*
 * Declares the general health history operations: inserting a record, listing the history, and
 * fetching one record by time.
 */
package com.example.pedometer.room.health;

import com.example.pedometer.models.HealthHistoryModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HealthDao {

    void insert(@NotNull HealthHistoryModel healthHistoryModel);

    @NotNull
    List<HealthHistoryModel> getHealthHistory();

    @NotNull
    HealthHistoryModel getHealthHistoryWithTime();
}
