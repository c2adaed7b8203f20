/*
 * Holds a history entry; only startDate and timestamp must be given.
 */
package com.example.pedometer.models

data class HistoryModel(
    var startDate: String,
    var endDate: String? = null,
    var timestamp: Long,
    var id: Int? = null
)
