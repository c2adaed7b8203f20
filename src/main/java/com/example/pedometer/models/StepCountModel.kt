/*
 * Holds one step-count record. Its time and date fields stay null unless set.
 */
package com.example.pedometer.models

data class StepCountModel(
    var stepsTaken: Int,
    var distanceCovered: Float,
    var caloriesBurnt: Float,
    var timeTravelled: String,
    var timeStamp: Long? =null,
    var hourOfDay: Int? =null,
    var date: String? =null,
    var uniqueTimeStamp :Long? =null,
    var id: Int =0
) {
    /**
     * Builds a blank record with zero steps, distance, calories and id.
     */
    constructor() : this(0, 0f, 0f, "")
}
