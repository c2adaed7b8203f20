/*
 * Suspends the caller until a lifecycle reaches at least STARTED, and then returns that owner's
 * lifecycle scope.
 */
package finder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import kotlin.jvm.internal.Ref

/**
 * The suspending call whose frame is network.LifecycleSuspendContinuation (its lifecycleRegistry
 * and scopeRef are the locals kept across the wait).
 */
object ViewFinder {

    /**
     * Waits until the owner's lifecycle registry is at least started and answers the owner's
     * lifecycle scope; null without an owner or a registry.
     */
    @JvmStatic
    suspend fun findView(owner: LifecycleOwner?): Any? {
        if (owner == null) return null
        // Only a LifecycleRegistry qualifies; any other Lifecycle gives null at once, without
        // waiting.
        val lifecycleRegistry = owner.lifecycle as? LifecycleRegistry ?: return null
        val scopeRef = Ref.ObjectRef<Any?>()
        // withStarted runs the block straight away if the lifecycle is already started and
        // suspends until it is otherwise; if the lifecycle is destroyed first, it throws instead
        // of returning.
        lifecycleRegistry.withStarted { scopeRef.element = owner.lifecycleScope }
        return scopeRef.element
    }
}
