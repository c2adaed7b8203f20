package app.ui.core

import c0.h1_2

import r.u0_2

class CollectFlowContinuation(
    val transition: u0_2,
    val state: h1_2,
    completion: zi.d_2?,
) : bj.h_2(2, completion), hj.d_2 {
    /**
     * Label 0 starts collection; label 1 resumes after a suspended collect. Any other value means
     * resume came before invoke.
     */
    var label = 0

    override fun create(value: Any?, completion: zi.d_2): zi.d_2 {
        return CollectFlowContinuation(transition, state, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as rj.d0_2, p2 as zi.d_2) as CollectFlowContinuation).invokeSuspend(vi.w_2.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = aj.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                kotlin.jvm.internal.l0_2.R0(result)
                // Mirror the observed value into the state holder.
                val flow = kotlin.jvm.internal.l0_2.P0(d_2(transition, 0))
                val collector = ActionCollector(state, 0)
                // The label is set before collect so that a resume after suspension enters the
                // label 1 branch.
                label = 1
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
            }
            1 -> kotlin.jvm.internal.l0_2.R0(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return vi.w_2.a
    }
}
