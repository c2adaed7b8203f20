/*
 * Prints as its name in angle brackets: a = "x" gives "<x>".
 */
package k3

/** A named marker value (MergedLibraryHelpers.noValue): its name [a] and kind [b]. */
class v_2(@JvmField val a: String, @JvmField val b: Int) {
    override fun toString(): String = "<$a>"
}
