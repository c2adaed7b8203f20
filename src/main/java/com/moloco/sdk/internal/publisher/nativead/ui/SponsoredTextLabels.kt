package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.bumptech.glide.d_2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import q1.d0_2

/**
 * Non-clickable caption label; its text comes from a string resource so it follows the device
 * locale.
 */
@Composable
internal fun SponsoredLabel(modifier: Modifier = Modifier) {
    val sponsoredText = stringResource(R.string.moloco_sponsored)
    InterText(
        modifier = modifier,
        text = sponsoredText,
        color = Color(0xFF969696),
        fontWeight = captionStyle,
        fontSize = d_2.K0(8),
        onClick = null
    )
}

/**
 * Clickable caption-weight label at size 10; a null onClick leaves it non-clickable.
 */
@Composable
internal fun ActionTextSmall(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)?) {
    InterText(
        modifier = modifier,
        text = text,
        color = linkColor,
        fontWeight = captionStyle,
        fontSize = d_2.K0(10),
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
        fontSize = d_2.K0(12),
        onClick = onClick
    )
}

/**
 * Same size as ActionTextMedium but with the body weight instead of the caption weight.
 */
@Composable
internal fun ActionTextMediumAlt(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)?) {
    InterText(
        modifier = modifier,
        text = text,
        color = linkColor,
        fontWeight = bodyStyle,
        fontSize = d_2.K0(12),
        onClick = onClick
    )
}

/**
 * Largest action label, size 15, in the body weight.
 */
@Composable
internal fun ActionTextLarge(modifier: Modifier = Modifier, text: String, onClick: (() -> Unit)?) {
    InterText(
        modifier = modifier,
        text = text,
        color = linkColor,
        fontWeight = bodyStyle,
        fontSize = d_2.K0(15),
        onClick = onClick
    )
}

/**
 * Shared grey for all action labels, darker than the sponsored label's grey.
 */
private val linkColor = Color(0xFF505050)

private val bodyStyle = d0_2.g
private val captionStyle = d0_2.c
