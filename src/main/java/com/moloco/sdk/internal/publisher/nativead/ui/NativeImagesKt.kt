/*
 * Two public composables show a remote image at a fixed square size, loaded from a URI string by
 * Coil's AsyncImage. The image is cropped and clipped to rounded corners. The click handler is
 * nullable and is passed through unchanged: the icon variant is 64 dp with 7 dp corners, and the
 * other variant is 42 dp with 5 dp corners.
 */
package com.moloco.sdk.internal.publisher.nativead.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import modifiers.optionalClickable

private val iconImageShape = RoundedCornerShape(7.dp)
private val imageShape = RoundedCornerShape(5.dp)

@Composable
fun clickableIconImage(modifier: Modifier = Modifier, imageUri: String, onClick: (() -> Unit)?) {
    shapedImage(
        modifier = modifier.size(64.dp),
        imageUri = imageUri,
        shape = iconImageShape,
        onClick = onClick,
    )
}

@Composable
fun clickableImage(modifier: Modifier = Modifier, imageUri: String, onClick: (() -> Unit)?) {
    shapedImage(
        modifier = modifier.size(42.dp),
        imageUri = imageUri,
        shape = imageShape,
        onClick = onClick,
    )
}

/** Private Layout.**/
@Composable
private fun shapedImage(
    modifier: Modifier = Modifier,
    imageUri: String,
    shape: Shape,
    onClick: (() -> Unit)?,
) {
    // ContentScale.Crop scales the image to cover the whole square and trims what overflows, so a
    // wide source fills the height and loses its sides.
    AsyncImage(
        model = imageUri,
        contentDescription = "ad icon",
        modifier = modifier.clip(shape).optionalClickable(onClick),
        contentScale = ContentScale.Crop,
    )
}
