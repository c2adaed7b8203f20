/*
 * Appends each part's string form in order; a null part appends "null", and no parts give an empty
 * builder.
 */
package app.util

/** Log lines of the health history's deletes: the parts joined in order in a builder the caller appends to. */
object StringJoiner {
    @JvmStatic
    fun concat(vararg parts: Any?): StringBuilder {
        val builder = StringBuilder()
        parts.forEach { builder.append(it) }
        return builder
    }
}
