package com.example.pedometer.models

import java.io.Serializable

/**
 * One row of challenges_data_table; the columns follow the order of the update and query adapters.
 */
data class ChallengesDataModel(
    var name: String? = null,
    var challengeSteps: String? = null,
    var challengeDays: String? = null,
    var challengeType: String? = null,
    var challengeStatus: String? = null,
    var challengeProgressSteps: String? = null,
    var challengeProgressStartDate: Long? = null,
    var challengeProgressEndDate: Long? = null,
    var uniqueId: String? = null,
    var isChallengeCompleted: Boolean? = null,
    var timeStamp: Long = 0L,
    var uniqueTimeStamp: Long? = null,
    var challengeDataId: Int? = null,
    var waterGoal: Int? = null,
    var waterUnits: String? = null,
    var waterAmount: Int? = null,
    var waterProgress: Int? = null,
    var userAcknowledged: Boolean = false
) : Serializable {
    /** The elapsed time shown on the started screen ("h:mm"), as of [challengeTime]. */
    var textTimeElapsed: String? = null
    /** When [textTimeElapsed] was taken, in milliseconds. */
    var challengeTime: Long = 0L
}
