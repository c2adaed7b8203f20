/*
 * Tears down an ad holder when its lifecycle is destroyed; only onDestroy does any work, and the
 * other lifecycle callbacks are empty.
 */
package com.google.ik_sdk.load

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
import interstitial.AdLifecycleHolder

internal class AdLifecycleObserver(
    private val holder: AdLifecycleHolder,
    private val lifecycle: Lifecycle
): DefaultLifecycleObserver {
    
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
        // Each of the first two steps runs inside runCatching, so a failure in removing the
        // observer or in the e_2.y call does not stop the clearing below.
        runCatching {
            lifecycle.removeObserver(this)
        }
        runCatching {
            val job = holder.lifecycleOwner
            if (job != null) {
                e_2.y(job, null)
            }
        }
        // The ads and callbacks are cleared last and outside runCatching, so they are emptied even
        // when both earlier steps throw.
        holder.loadedAds.clear()
        holder.callbacks.clear()
    }
}
