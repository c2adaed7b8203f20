/*
 * No separator is added, so callers put spaces or '=' into the parts.
 */
package stringutil

object AdKeyBuilder {
    /** The three parts joined in order, e.g. "screen=", "start" and " onAdDismiss". */
    fun concat3(first: String, second: String, third: String): String = first + second + third
}
