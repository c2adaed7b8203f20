/*
 * Holds one BMI reading, stored as text, with its date, kg/m2 units by default, save time and
 * timestamps.
 */
package com.example.pedometer.models

data class BmiHistoryModel(
    var date: String,
    var bmi: String? = null,
    var bmiUnits: String = "kg/m2",
    var bmiSavedTime: String? = null,
    var timeStamp: Long?,
    var uniqueTimeStamp: Long? = null,
    val id: Int? = null
)
