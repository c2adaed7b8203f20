/*
 * Holds a decoded drawable and whether it was sampled, with value equality over both fields.
 */
package cache

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

internal class DrawableEntry(
    drawable: BitmapDrawable,
    val sampled: Boolean
) {
    val drawable: Drawable = drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableEntry) return false
        return drawable == other.drawable && sampled == other.sampled
    }

    override fun hashCode(): Int {
        // Combines both fields as hash times 31 plus the Boolean hash, 1231 for true and 1237 for
        // false, matching equals.
        var result = drawable.hashCode()
        result = result * 31 + sampled.hashCode()
        return result
    }
}
