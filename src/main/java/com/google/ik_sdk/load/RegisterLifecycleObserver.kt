/*
 * Attaches an AdLifecycleObserver to the lifecycle, which clears the holder's ads and callbacks on
 * destroy.
 */
package com.google.ik_sdk.load

import androidx.lifecycle.Lifecycle
import interstitial.AdLifecycleHolder

internal class RegisterLifecycleObserver(
    private val lifecycle: Lifecycle,
    private val holder: AdLifecycleHolder
) {
    fun register() {
        lifecycle.addObserver(AdLifecycleObserver(holder, lifecycle))
    }
}
