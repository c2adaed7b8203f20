/*
 * A single call with no arguments and no result; any effect lies in the implementation.
 */
package g1

/** An object that androidx.activity.z_2's code 25 runs [b] on for its side effect. */
interface f0_2 {
    fun b()
}
