/*
 * Holds one challenge record as a mutable data class.
 */
package com.example.pedometer.models

/**
 * Only name, steps, days, type and status are required; the rest default to null, or zero for
 * timeStamp.
 */
data class CompletedChallengeModel(
    var name: String,
    var challengeSteps: String,
    var challengeDays: String,
    var challengeType: String,
    var challengeStatus: String,
    var challengeProgressSteps: String? = null,
    var challengeProgressStartDate: Long? = null,
    var challengeProgressEndDate: Long? = null,
    var uniqueId: String? = null,
    var timeStamp: Long = 0L,
    var uniqueTimeStamp: Long? = null,
    var challengeCompletedId: Int? = null,
    var waterGoal: Int? = null,
    var waterUnits: String? = null,
    var waterAmount: Int? = null,
    var waterProgress: Int? = null
)
