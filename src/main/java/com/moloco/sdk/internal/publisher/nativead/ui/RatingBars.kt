/*
 * Draws a row of star icons for a rating: the Small and Large entry points only fix the row height
 * at 12dp or 15dp and delegate to RatingBar, which lays out totalCount stars, tints the first
 * filledCount as filled, and puts the click handler on the whole row rather than on single stars.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import modifiers.optionalClickable as withClickHandler

@Composable
internal fun RatingBarSmall(modifier: Modifier = Modifier, filledCount: Int, totalCount: Int, onClick: (() -> Unit)?) =
    RatingBar(
        modifier = modifier.height(12.dp),
        filledCount = filledCount,
        totalCount = totalCount,
        onClick = onClick
    )

@Composable
internal fun RatingBarLarge(modifier: Modifier = Modifier, filledCount: Int, totalCount: Int, onClick: (() -> Unit)?) =
    RatingBar(
        modifier = modifier.height(15.dp),
        filledCount = filledCount,
        totalCount = totalCount,
        onClick = onClick
    )

@Composable
private fun RatingBar(modifier: Modifier = Modifier, filledCount: Int, totalCount: Int, onClick: (() -> Unit)?) {
    Row(
        modifier = modifier.withClickHandler(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Stars are numbered from 1, so filledCount 3 with totalCount 5 fills stars 1 to 3 and
        // leaves 4 and 5 empty; a totalCount of zero or less gives an empty range and no stars.
        for (startNumber in 1..totalCount) {
            RatingStar(filled = startNumber <= filledCount)
            // The gap goes only between stars, so five stars get four spacers and no trailing gap.
            if (startNumber != totalCount) {
                Spacer(Modifier.width(1.dp))
            }
        }
    }
}

/**
 * Every star draws the same drawable; only the tint tells filled from empty.
 */
@Composable
private fun RatingStar(modifier: Modifier = Modifier, filled: Boolean) =
    Icon(
        painter = painterResource(id = R.drawable.moloco_star),
        contentDescription = "rating star",
        modifier = modifier,
        tint = if (filled) filledStarColor else emptyStarColor
    )

private val filledStarColor = Color(0xFFFFC700)
private val emptyStarColor = Color(0xFFD9D9D9)
