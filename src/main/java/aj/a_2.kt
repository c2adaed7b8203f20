/*
 * Exposes the standard suspension marker as a static field for Java callers.
 */
package aj

/** The marker that a suspending call returns when it suspended (the standard library's). */
object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
