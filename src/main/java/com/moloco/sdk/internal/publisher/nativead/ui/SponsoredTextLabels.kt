/*
 * Preset labels for native ad layouts, each a thin wrapper over InterText that fixes color, weight
 * and size: SponsoredLabel shows the localized sponsored string and is never clickable, while the
 * ActionText variants share one color and pass the caller's onClick through.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

@Composable
internal fun SponsoredLabel(modifier: Modifier = Modifier) {
    val sponsoredText = stringResource(R.string.moloco_sponsored)
    InterText(
        modifier = modifier,
        text = sponsoredText,
        color = Color(0xFF969696),
        fontWeight = captionStyle,
        fontSize = 8.sp,
        onClick = null
    )
}

/**
 * Small and Medium use the normal weight at 10sp and 12sp; MediumAlt keeps 12sp with the medium
 * weight, and Large uses the medium weight at 15sp.
 */
@Composable
internal fun ActionTextSmall(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)?) {
    InterText(
        modifier = modifier,
        text = text,
        color = linkColor,
        fontWeight = captionStyle,
        fontSize = 10.sp,
        onClick = onClick
    )
}

@Composable
internal fun ActionTextMedium(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)?) {
    InterText(
        modifier = modifier,
        text = text,
        color = linkColor,
        fontWeight = captionStyle,
        fontSize = 12.sp,
        onClick = onClick
    )
}

@Composable
internal fun ActionTextMediumAlt(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)?) {
    InterText(
        modifier = modifier,
        text = text,
        color = linkColor,
        fontWeight = bodyStyle,
        fontSize = 12.sp,
        onClick = onClick
    )
}

@Composable
internal fun ActionTextLarge(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)?) {
    InterText(
        modifier = modifier,
        text = text,
        color = linkColor,
        fontWeight = bodyStyle,
        fontSize = 15.sp,
        onClick = onClick
    )
}

/**
 * Shared by every ActionText variant; SponsoredLabel sets its own color inline.
 */
private val linkColor = Color(0xFF505050)

/**
 * These hold font weights only, not full text styles.
 */
private val bodyStyle = FontWeight.Medium
private val captionStyle = FontWeight.Normal
