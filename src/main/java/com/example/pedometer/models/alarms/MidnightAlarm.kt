/*
 * An alarm's id, date and time, with nullable enabled and id.
 */
package com.example.pedometer.models.alarms

data class MidnightAlarm(
    val alarmId: Int,
    val date: String,
    val hour: Int,
    val minute: Int,
    val enabled: Boolean? = null,
    val id: Int? = null,
)
