/*
 * Gives a square pixel size from the context's display metrics, so 1080×2400 becomes 2400×2400.
 * Two providers are equal, and hash alike, exactly when they wrap equal contexts.
 */
package size

import android.content.Context
import coil.size.Dimension.Pixels as PixelDimension

public class ContextSizeProvider(private val context: Context) : SizeProvider {
    override suspend fun getSize() = context.resources.displayMetrics.run {
        // The larger screen side is used for both width and height.
        val max = maxOf(widthPixels, heightPixels)
        val dimension = PixelDimension(max)
        Size(dimension, dimension)
    }

    override fun equals(other: Any?) = this === other ||
            other is ContextSizeProvider && context == other.context

    override fun hashCode() = context.hashCode()
}
