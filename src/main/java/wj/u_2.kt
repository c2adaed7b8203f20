/*
 * Argument and result are both untyped; implementers decide which states they mean.
 */
package wj

/** A coroutine scope as MergedLibraryHelpers.runUndispatched completes it: [Y] hands it the block's result and returns its state. */
interface u_2 {
    fun Y(proposedUpdate: Any?): Any?
}
