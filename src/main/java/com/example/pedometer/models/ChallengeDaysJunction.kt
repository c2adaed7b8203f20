/*
 * Room join table pairing challenges with challenge days, many-to-many.
 */
package com.example.pedometer.models

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key stores each challenge–day pair once; indexes serve lookups from either side.
 */
@Entity(primaryKeys = ["challengeDataId", "challengeDaysId"])
data class ChallengeDaysJunction(
    @ColumnInfo(index = true)
    var challengeDataId: Int,

    @ColumnInfo(index = true)
    var challengeDaysId: Int
)
