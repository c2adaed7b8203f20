/*
 * It is not declared as a fun interface, so Kotlin callers implement it with object expressions.
 */
package vf

/** The target of onboarding.LibraryPageCallback's kind 3: [a] gets each scroll, offset first, then position. */
interface f_2 {
    fun a(positionOffset: Float, position: Int)
}
