/*
 * A zero-argument lambda that reports whether an animation transition is at, or heading to,
 * Visible.
 */
package app.ui.core

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import kotlin.jvm.internal.Lambda

/**
 * The merged snapshot reads that CollectFlowContinuation hands to snapshotFlow; kind picks the
 * read (0, the only one called) and target is what it reads.
 */
class d_2(val target: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 0, Compose animation's enter/exit visibility: true while the transition is, or is
     * heading to, Visible; ActionCollector kind 0 writes it into the visibility state.
     */
    override fun invoke(): Any? {
        val transition = target as Transition<*>
        // Checking both states makes it true from the moment an enter starts, when the current
        // state is PreEnter and the target is Visible, until an exit reaches PostExit.
        return transition.currentState == EnterExitState.Visible ||
            transition.targetState == EnterExitState.Visible
    }
}
