/*
 * An Int's hashCode is the value itself, so hashOf(42) returns 42.
 */
package util

/** The hash of an Int field, as the image request and result classes fold it. */
object IntHashes {
    @JvmStatic
    fun hashOf(value: Int): Int = value.hashCode()
}
