/*
 * range(3) gives [1, 2, 3]; zero gives an empty array.
 */
package resolver

object ViewModeResolver {
    /** The codes of an int-coded enum of [count] values: 1 to [count]. */
    @JvmStatic
    fun range(count: Int): IntArray = IntArray(count) { it + 1 }
}
