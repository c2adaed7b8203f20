/*
 * Declares one HistoryModel insert and two reads, a full list and one model, both declared
 * non-null.
 */
package com.example.pedometer.room.steps;

import com.example.pedometer.models.HistoryModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HistoryDao {

    void insert(@NotNull HistoryModel historyModel);

    @NotNull
    List<HistoryModel> getHistory();

    @NotNull
    HistoryModel getHistoryByTimeStamp();

}
