package image.cache

import vector.ImageVector

/**
 * Pairs an [ImageVector] with the configuration flags it was loaded for.
 */
internal data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int
)
