package com.moloco.sdk.internal.publisher.nativead.ui

import a0.u_2
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.bumptech.glide.c_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.Spacer
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import h3.i_2
import modifiers.withClickHandler
import v.g_2
import v.w0_2

/**
 * Rating row scaled to 12 through the modifier; the stars fill it.
 */
@Composable
internal fun RatingBarSmall(modifier: Modifier = Modifier, filledCount: Int, totalCount: Int, onClick: (() -> Unit)?) =
    RatingBar(
        modifier = w0_2.c(modifier, 12),
        filledCount = filledCount,
        totalCount = totalCount,
        onClick = onClick
    )

@Composable
internal fun RatingBarLarge(modifier: Modifier = Modifier, filledCount: Int, totalCount: Int, onClick: (() -> Unit)?) =
    RatingBar(
        modifier = w0_2.c(modifier, 15),
        filledCount = filledCount,
        totalCount = totalCount,
        onClick = onClick
    )

/**
 * Draws totalCount stars, and the first filledCount of them are filled. A filledCount of 0 or less
 * leaves every star empty, and at totalCount or more every star is filled.
 */
@Composable
private fun RatingBar(modifier: Modifier = Modifier, filledCount: Int, totalCount: Int, onClick: (() -> Unit)?) {
    Row(
        modifier = modifier.withClickHandler(onClick = onClick),
        verticalAlignment = i_2.s,
        horizontalArrangement = g_2.a
    ) {
        // An empty range when totalCount is 0 or negative, so nothing is drawn.
        for (startNumber in 1..totalCount) {
            RatingStar(filled = startNumber <= filledCount)
            // Spacing only goes between stars, so the row has no trailing gap; with 5 stars there
            // are 4 gaps.
            if (startNumber != totalCount) {
                Spacer(w0_2.g(1))
            }
        }
    }
}

@Composable
private fun RatingStar(modifier: Modifier = Modifier, filled: Boolean) =
    u_2.a(
        painter = c_2.M(id = R.drawable.moloco_star),
        contentDescription = "rating star",
        modifier = modifier,
        tint = if (filled) filledStarColor else emptyStarColor
    )

/**
 * Filled stars are tinted yellow and empty ones light grey; both use the same drawable.
 */
private val filledStarColor = Color(0xFFFFC700)
private val emptyStarColor = Color(0xFFD9D9D9)
