/*
 * Adapts a plain function to a continuation whose context is the completion's.
 */
package c

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine that MergedLibraryHelpers.createCoroutine makes: once resumed, it runs [block] on
 * [receiver] and hands the result (or the throw) to [completion]. [kind] is the merged class's case.
 */
class c_2(
    private val block: (Any?) -> Any?,
    @JvmField val kind: Int,
    private val receiver: Any?,
    private val completion: Continuation<Any?>,
) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        // A failed result is rethrown inside runCatching and passed on without calling block. On
        // success the incoming value is discarded, and block's result or exception is passed on
        // instead.
        completion.resumeWith(runCatching { result.getOrThrow(); block(receiver) })
    }
}
