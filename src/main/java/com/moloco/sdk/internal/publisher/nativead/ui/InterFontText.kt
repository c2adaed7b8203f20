package com.moloco.sdk.internal.publisher.nativead.ui

import a0.h0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.bumptech.glide.d_2
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.p_2
import modifiers.withClickHandler
import q1.d0_2
import q1.v_2
import s0.r_2

/**
 * Single-line by default; longer text is cut with an ellipsis instead of wrapping, and a null
 * onClick adds no click handling.
 */
@Composable
internal fun InterText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = r_2.h,
    maxLines: Int = 1,
    fontWeight: d0_2? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    onClick: (() -> Unit)?,
) = h0_2.c(
    text = text,
    modifier = modifier.withClickHandler(onClick = onClick),
    color = color,
    maxLines = maxLines,
    fontWeight = fontWeight,
    fontSize = fontSize,
    fontFamily = interFontFamily,
    letterSpacing = d_2.K0(0),
    overflow = TextOverflow.Ellipsis
)

/**
 * One regular Inter file backs every weight; requested weights are applied to this single font.
 */
private val interFontFamily = v_2(
    listOf(p_2.a(R.font.inter_regular))
)
