/*
 * Holds the state of a suspended call as a continuation. On resume it stores the result, flags the
 * label, and restarts a suspend lambda that calls ViewFinder.findView(null).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package network

import androidx.lifecycle.LifecycleRegistry as q_2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl as SuspendContinuationImpl
import finder.ViewFinder
import kotlin.jvm.internal.Ref

internal class LifecycleSuspendContinuation protected constructor() : SuspendContinuationImpl(null) {
    var lifecycleRegistry: q_2? = null
    var scopeRef: Ref.ObjectRef<Any?>? = null
    var labelBits: Int = 0
    var result: Any? = null

    public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Sets the sign bit and keeps the lower bits, so a label of 0 becomes Int.MIN_VALUE and a
        // label of 1 becomes Int.MIN_VALUE + 1.
        this.labelBits = labelBits or Int.MIN_VALUE
        return (suspend { ViewFinder.findView(null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
