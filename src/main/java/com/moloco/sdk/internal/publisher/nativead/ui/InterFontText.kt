/*
 * Renders single-line-by-default text in the bundled Inter regular font: InterText hands its
 * arguments to Material Text, fixes letter spacing at zero, ellipsizes overflow and attaches the
 * caller's optional click handler via optionalClickable.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import modifiers.optionalClickable

/**
 * With maxLines defaulting to 1 and Ellipsis overflow, longer text is cut to one line ending in an
 * ellipsis; onClick has no default, so callers must pass it, even as null.
 */
@Composable
internal fun InterText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    maxLines: Int = 1,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: (() -> Unit)?,
) = Text(
    text = text,
    modifier = modifier.optionalClickable(onClick = onClick),
    color = color,
    maxLines = maxLines,
    fontWeight = fontWeight,
    fontSize = fontSize,
    fontFamily = interFontFamily,
    letterSpacing = 0.sp,
    overflow = TextOverflow.Ellipsis
)

private val interFontFamily = FontFamily(
    listOf(Font(R.font.inter_regular))
)
