/*
 * Subclasses supply both values; drawable may be null, but imageInfo may not.
 */
package imagerequest

import android.graphics.drawable.Drawable

/** The result of an image load: the drawable (if any) and what is known of the image. */
abstract class ImageResult {
    abstract val drawable: Drawable?
    abstract val imageInfo: ImageInfo
}
