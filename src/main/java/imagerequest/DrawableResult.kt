/*
 * Holds a loaded drawable together with its image info, data source, cache keys and two flags, and
 * compares by value. equals and hashCode both use the same seven fields, so equal results share a
 * hash code.
 */
package imagerequest

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache
import util.IntHashes

/**
 * An [ImageResult] that holds a loaded [Drawable].
 */
class DrawableResult(
    override val drawable: Drawable,
    override val imageInfo: ImageInfo,
    val dataSource: Int,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean,
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult &&
            drawable == other.drawable &&
            imageInfo == other.imageInfo &&
            dataSource == other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Standard 31-multiplier chain in field order; null cache keys add 0, and the Int data source
     * goes through IntHashes.hashOf.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + imageInfo.hashCode()
        result = 31 * result + IntHashes.hashOf(dataSource)
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
