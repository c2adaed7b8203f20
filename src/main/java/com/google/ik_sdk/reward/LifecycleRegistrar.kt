/*
 * Hands this lifecycle and ad manager to a new AdLifecycleObserver on each register call.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.load.AdManager
import androidx.lifecycle.Lifecycle

class LifecycleRegistrar(
    private val lifecycle: Lifecycle,
    private var adManager: AdManager?
) {
    fun register() {
        lifecycle.addObserver(AdLifecycleObserver(adManager, lifecycle))
    }
}
