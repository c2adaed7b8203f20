/*
 * Describes one image load as a fixed set of fields and gives it value equality. equals checks
 * every field, but skips colorSpace when the device runs below API 26. hashCode folds the same
 * fields in the same order with a 31 multiplier. copy builds a new request that differs only in
 * its bitmap config, so it is the way to vary that one setting without changing the others.
 */
package imagerequest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.os.Build
import coil.EventListener as BpHistoryFragment
import size.Size
import util.IntHashes

/**
 * An immutable collection of data that describes how to load an image.
 */
internal class ImageRequest(
    val context: Context,
    val config: Bitmap.Config,
    val colorSpace: ColorSpace?,
    val scale: Size,
    val precision: Int,
    val allowHardware: Boolean,
    val allowRgb565: Boolean,
    val premultipliedAlpha: Boolean,
    val diskCacheKey: String?,
    val eventListener: BpHistoryFragment,
    val tags: Tags,
    val parameters: Parameters,
    val memoryCachePolicy: Int,
    val diskCachePolicy: Int,
    val networkCachePolicy: Int
) {

    /**
     * The identity check returns early; otherwise every field must match, in constructor order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ImageRequest &&
            context == other.context &&
            config == other.config &&
            // ColorSpace is only compared from API 26 on
            (Build.VERSION.SDK_INT < 26 || colorSpace == other.colorSpace) &&
            scale == other.scale &&
            precision == other.precision &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            premultipliedAlpha == other.premultipliedAlpha &&
            diskCacheKey == other.diskCacheKey &&
            eventListener == other.eventListener &&
            tags == other.tags &&
            parameters == other.parameters &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy
    }

    /**
     * Nullable colorSpace and diskCacheKey add 0 when null, and the three cache policies and
     * precision are Ints hashed through IntHashes.hashOf.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + (colorSpace?.hashCode() ?: 0)
        result = 31 * result + scale.hashCode()
        result = 31 * result + IntHashes.hashOf(precision)
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + eventListener.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + IntHashes.hashOf(memoryCachePolicy)
        result = 31 * result + IntHashes.hashOf(diskCachePolicy)
        result = 31 * result + IntHashes.hashOf(networkCachePolicy)
        return result
    }

    companion object {
        /** Returns a copy of [request] that uses [config] instead of its own. */
        @JvmStatic
        fun copy(request: ImageRequest, config: Bitmap.Config): ImageRequest {
            // Every argument except config is passed through from request in constructor order, so
            // a new constructor parameter has to be added here as well as in equals and hashCode.
            return ImageRequest(
                request.context,
                config,
                request.colorSpace,
                request.scale,
                request.precision,
                request.allowHardware,
                request.allowRgb565,
                request.premultipliedAlpha,
                request.diskCacheKey,
                request.eventListener,
                request.tags,
                request.parameters,
                request.memoryCachePolicy,
                request.diskCachePolicy,
                request.networkCachePolicy
            )
        }
    }
}
