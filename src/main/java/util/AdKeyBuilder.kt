/*
 * Builds keys by plain concatenation, so it adds no separator of its own.
 */
package util

object AdKeyBuilder {
    /**
     * The key of a screen's variant, e.g. "history_bottom" and "_backup" give "history_bottom_backup".
     */
    fun build(screen: String, suffix: String): String = screen + suffix
}
