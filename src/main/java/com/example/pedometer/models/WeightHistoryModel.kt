/*
 * One weight record; only date and timeStamp lack defaults, and units default to "kg".
 */
package com.example.pedometer.models

data class WeightHistoryModel(
    var date: String,
    var weight: String? = null,
    var weightUnits: String = "kg",
    var weightSavedTime: String? = null,
    var timeStamp: Long?,
    var uniqueTimeStamp: Long? = null,
    val id: Int? = null,
)
