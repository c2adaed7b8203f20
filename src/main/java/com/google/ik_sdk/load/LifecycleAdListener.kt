/*
 * Passes load results to a callback that an AdLifecycleHolder stores under a label. Delivery runs
 * on the main dispatcher, launched through the holder's lifecycle owner. After the stored callback
 * gets its result it is removed from the map, so a later result for the same label finds nothing
 * unless a new callback is registered.
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import interstitial.AdLifecycleHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LifecycleAdListener(
    private val manager: AdLifecycleHolder,
    private val label: String,
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // With no lifecycle owner the result is dropped and the callback stays registered.
        val lifecycleOwner = manager.lifecycleOwner ?: return
        lifecycleOwner.launch(Dispatchers.Main) {
            val cb = manager.callbacks[label]
            cb?.onAdLoadFail(error)
            manager.callbacks.remove(label)
        }
    }

    override fun onAdLoaded() {
        val lifecycleOwner = manager.lifecycleOwner ?: return
        lifecycleOwner.launch(Dispatchers.Main) {
            val cb = manager.callbacks[label]
            cb?.onAdLoaded()
            manager.callbacks.remove(label)
        }

    }
}
