package interstitial

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import com.google.ik_sdk.callback.AdLoadListener
import listener.AdsCallback

/**
 * An interstitial tied to a screen's lifecycle: the load callbacks registered under their labels,
 * and the scope they are delivered in. The scope is dropped when the lifecycle is destroyed.
 */
class AdLifecycleHolder(lifecycle: Lifecycle) {
    var lifecycleOwner: LifecycleCoroutineScope? = lifecycle.coroutineScope

    val callbacks: MutableMap<String, AdLoadListener> = mutableMapOf()

    init {
        lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                lifecycleOwner = null
                callbacks.clear()
            }
        })
    }

    fun show(activity: Activity, screen: String, callback: AdsCallback) {
        app.ads.AdAnalytics.instance.showInterstitialAd(activity, screen, callback)
    }
}
