package image.cache

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Pairs an [ImageVector] with the configuration flags it was loaded for.
 */
internal data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int
)
