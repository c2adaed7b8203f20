/*
 * Declares the water_table operations; only getWaterByDate returns LiveData, while the rest return
 * plain values or nothing.
 */
package com.example.pedometer.room.water;

import androidx.lifecycle.LiveData;

import com.example.pedometer.models.AddWaterModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Data access for water_table. All calls but getWaterByDate block the caller.
 */
public interface WaterDao {

    void insert(@NotNull AddWaterModel addWaterModel);

    /**
     * The values come back as Strings, not as AddWaterModel objects.
     */
    @NotNull
    List<String> getWaterValues();

    /**
     * Observes the entries of one day; the date has the "7 Mar" form the entries are stored with.
     */
    @NotNull
    LiveData<List<AddWaterModel>> getWaterByDate(@NotNull String date);

    void updateValues(@NotNull String values);

    void deleteAll();
}
