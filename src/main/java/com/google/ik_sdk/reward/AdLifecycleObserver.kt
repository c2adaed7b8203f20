/*
 * Observer that ignores all lifecycle events but destroy, where it detaches itself from its
 * lifecycle and then requires an ad manager.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.load.AdManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class AdLifecycleObserver(
    private var adManager: AdManager?,
    private val lifecycle: Lifecycle
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removal is wrapped so its failure is swallowed, and comes first so the observer is
        // detached even when the next step throws.
        runCatching {
            lifecycle.removeObserver(this)
        }
        // Without an adManager (the registrar was given none) this ends in a NullPointerException
        runCatching { adManager!! }.getOrThrow()
    }
}
