package image.cache

import android.content.res.Resources

/**
 * Instances of this class are used as cache keys.
 */
data class ThemeKey(
    val theme: Resources.Theme,
    val id: Int
) {
    /**
     * Equality uses both theme and id, so one id under two themes gives separate keys.
     */
    override fun toString(): String {
        return "Key(theme=$theme, id=$id)"
    }
}
