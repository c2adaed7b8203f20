/*
 * Suspend lambda that, once invoked in a CoroutineScope, collects a snapshotFlow made by d_2 from
 * the transition and writes each emitted Boolean into state through ActionCollector kind 0. create
 * makes a fresh copy holding the same transition and state, and invoke runs that copy from label
 * 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.core

import androidx.compose.runtime.MutableState as h1_2
import androidx.compose.runtime.snapshotFlow

import androidx.compose.animation.core.Transition as u0_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class CollectFlowContinuation(
    val transition: u0_2<*>,
    val state: h1_2<Boolean>,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectFlowContinuation(transition, state, completion)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CollectFlowContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = aj.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // Mirror the observed value into the state holder.
                val flow = snapshotFlow(d_2(transition, 0))
                val collector = ActionCollector(state, 0)
                // label is set before collecting so that, if collect suspends, resumption enters
                // branch 1 instead of starting a second collection.
                label = 1
                if ((suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            // Branch 1 rethrows any failure from the collection; otherwise the lambda completes
            // with Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
