/*
 * Carries one challenge day's step record as a data class; every field except day defaults to
 * null, and day defaults to zero.
 */
package com.example.pedometer.models

data class ChallengeDaysModel(
    var day : Int =0,
    var daySteps: Int? = null,
    var uniqueId: String?= null,
    var currentDate: String?= null,
    var totalChallengeDays: Int?= null,
    var isCompletedByUser: Boolean?= null,
    var challengeDaysId: Int? = null
)
