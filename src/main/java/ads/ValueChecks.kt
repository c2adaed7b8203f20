/*
 * checkEntry throws IllegalArgumentException for a null value and returns otherwise. accept
 * ignores its argument entirely.
 */
package ads

/** Checks each image request parameter value that Parameters hands out. */
object ValueChecks {
    @JvmStatic
    fun checkEntry(value: Any?) {
        requireNotNull(value) { "A parameter's value must not be null." }
    }

    /** Takes a registration's answer, which its caller does not use. */
    @JvmStatic
    fun accept(value: Any?) {
    }
}
