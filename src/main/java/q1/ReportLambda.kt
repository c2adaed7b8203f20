/*
 * Placed in a coroutine context, it receives the uncaught exceptions of launched coroutines and
 * logs them at error level with kind and the stack trace, so they do not reach the default crash
 * path.
 */
package q1

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine exception handler that logs what a background job threw instead of crashing the app;
 * kind tells which job it guards.
 */
class ReportLambda(val kind: Int) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("ReportLambda", "coroutine $kind failed", exception)
    }
}
