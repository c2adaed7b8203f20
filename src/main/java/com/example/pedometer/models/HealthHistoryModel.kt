/*
 * Holds a string date range; timeStamp defaults to zero and the read-only id to null.
 */
package com.example.pedometer.models

data class HealthHistoryModel(
    var startDate: String,
    var endDate: String,
    var timeStamp: Long = 0L,
    val id: Int? = null
)
