/*
 * One blood pressure reading: only date and timeStamp have no defaults, the units default to mmHg,
 * and the diastolic value, pulse and id cannot be reassigned.
 */
package com.example.pedometer.models

data class BloodPressureHistoryModel(
    var date: String,
    var sysBloodPressure: Int? = null,
    val diaBloodPressure: Int? = null,
    val pulse: Int? = null,
    var bloodPressureUnits: String = "mmHg",
    var bloodPressureSavedTime: String? = null,
    var timeStamp: Long?,
    var uniqueTimeStamp: Long? = null,
    val id: Int? = null
)
