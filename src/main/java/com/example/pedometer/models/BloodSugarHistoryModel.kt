/*
 * Holds one blood sugar reading with its date, mg/dL units by default, optional save time and
 * timestamps.
 */
package com.example.pedometer.models

data class BloodSugarHistoryModel(
    var date: String,
    var bloodSugar: Double? = null,
    var bloodSugarUnits: String = "mg/dL",
    var bloodSugarSavedTime: String? = null,
    var timeStamp: Long?,
    var uniqueTimeStamp: Long? = null,
    val id: Int? = null
)
