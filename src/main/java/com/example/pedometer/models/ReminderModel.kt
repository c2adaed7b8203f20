/*
 * Holds one reminder: weekday flags, a text time and ids, starting disabled with a null id.
 */
package com.example.pedometer.models

data class ReminderModel(
    var monday: Boolean,
    var tuesday: Boolean,
    var wednesday: Boolean,
    var thursday: Boolean,
    var friday: Boolean,
    var saturday: Boolean,
    var sunday: Boolean,
    var reminderTime: String,
    var reminderId: Int,
    var isEnabled : Boolean = false,
    var id: Int? = null
)
