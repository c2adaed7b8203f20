/*
 * Room loads a challenge together with all of its days, linked through ChallengeDaysJunction rows.
 */
package com.example.pedometer.models

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room matches challengeDataId in the junction to this challenge, then challengeDaysId to each
 * day.
 */
data class ChallengeDataWithDays(
    @Embedded val challengeData: ChallengesDataModel,

    @Relation(
        parentColumn = "challengeDataId",
        entityColumn = "challengeDaysId",
        associateBy = Junction(ChallengeDaysJunction::class)
    )
    val challengeDays: List<ChallengeDaysModel>,

)
