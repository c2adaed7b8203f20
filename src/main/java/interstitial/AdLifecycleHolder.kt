/*
 * Registers the new holder with its lifecycle at construction. show passes straight to the
 * app-wide AdAnalytics instance and reads none of the holder's state.
 */
package interstitial

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.load.RegisterLifecycleObserver
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import listener.AdsCallback

/**
 * An interstitial tied to a screen's lifecycle: the load callbacks registered under their labels,
 * and the scope they are delivered in. When the lifecycle is destroyed its observer
 * (AdLifecycleObserver) cancels the scope and clears both.
 */
class AdLifecycleHolder(lifecycle: Lifecycle) {
    /**
     * Nullable and mutable so that it can be cleared when the lifecycle ends; readers must check
     * it for null.
     */
    var lifecycleOwner: LifecycleCoroutineScope? = lifecycle.coroutineScope

    /**
     * Keyed by label, so a later put under the same label replaces the earlier callback.
     */
    val callbacks: MutableMap<String, AdLoadListener> = mutableMapOf()

    /** The loaded ads the holder keeps for its screen; released with it. */
    val loadedAds: MutableList<IKSdkBaseLoadedAd> = mutableListOf()

    init {
        // Registered in init, so the holder is observed from the moment it exists.
        RegisterLifecycleObserver(lifecycle, this).register()
    }

    fun show(activity: Activity, screen: String, callback: AdsCallback) {
        app.ads.AdAnalytics.instance.showInterstitialAd(activity, screen, callback)
    }
}
