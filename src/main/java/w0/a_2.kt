/*
 * It is declared as a plain interface, so Kotlin implementers need an object expression.
 */
package w0

/** The target of onboarding.LibraryPageCallback's kind 0: [b] is called with false on each scroll-state change and page selection. */
interface a_2 {
    fun b(flag: Boolean)
}
