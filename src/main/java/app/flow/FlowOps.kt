/*
 * Exposes kotlinx flow operators as static calls: observe returns a new flow that runs the action
 * on each item but does nothing until collected, for example by launchIn in a scope.
 */
package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A flow's observer in the order its callers pass them: the action first, then the flow; and the
 * observed flow launched in a scope.
 */
object FlowOps {
    @JvmStatic
    fun <T> observe(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach(action)

    @JvmStatic
    fun launchIn(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
