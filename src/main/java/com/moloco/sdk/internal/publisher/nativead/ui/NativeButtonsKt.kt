/*
 * Two public composables draw a one-line label button in one of two fixed sizes, and both hand off
 * to a private helper that builds a Material Button with shared colors and padding. The caller's
 * modifier comes first in the chain, and the fixed size is added after it.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.moloco.sdk.internal.buttonBackgroundColor

@Composable
fun textButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // Full width and 33 dp tall, with square corners and 12 sp text.
    iconButton(modifier.fillMaxWidth().height(33.dp), textButtonShape, textButtonFontSize, text, onClick)
}

@Composable
fun primaryTextButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // A fixed 94 by 30 dp box with 3 dp rounded corners and 10 sp text.
    iconButton(modifier.size(94.dp, 30.dp), buttonShape, primaryButtonFontSize, text, onClick)
}

/** Private Layout.**/
@Composable
private fun iconButton(
    modifier: Modifier = Modifier,
    shape: Shape,
    fontSize: TextUnit,
    text: String,
    onClick: () -> Unit,
) {
    // The text-button color set is given an explicit background, so the button is filled rather
    // than transparent, with white content.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.textButtonColors(
            backgroundColor = buttonBackgroundColor,
            contentColor = Color.White,
        ),
        contentPadding = buttonPadding
    ) {
        // maxLines 1 keeps long labels from wrapping and growing past the fixed button heights.
        InterText(
            text = text,
            maxLines = 1,
            fontWeight = FontWeight.SemiBold,
            fontSize = fontSize,
            onClick = null,
        )
    }
}

val textButtonFontSize = 12.sp
private val primaryButtonFontSize = 10.sp
/**
 * Only horizontal padding is set, so vertical padding is zero and the whole 30 or 33 dp height is
 * left for the label.
 */
private val buttonPadding = PaddingValues(horizontal = 10.dp)
private val buttonShape = RoundedCornerShape(3.dp)

private val textButtonShape = RectangleShape
