/*
 * Receives the load result for the splash screen's app-open ad and updates the splash fragment to
 * match. A successful load sets the fragment's isActive flag. Whether the load succeeds or fails,
 * a full-screen native ad load also starts if the stored remote-config flag allows it.
 */
package app.height

import android.util.Log
import app.config.RemoteConfigHolder
import com.google.ik_sdk.callback.AdLoadListener as AdLoadCallback
import com.example.pedometer.ui.fragments.onboarding.SplashFragment
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class AppOpenAdCallback(private val fragment: SplashFragment) : AdLoadCallback {
    override fun onAdLoaded() {
        // Only a successful load sets isActive, and SplashLazyProvider checks this flag before it
        // cuts the progress timer short.
        fragment.isActive = true
        if (RemoteConfigHolder.showFullscreenNativeAd.first) {
            fragment.loadFullScreenNativeAd()
        }
        Log.i("ikemTagAppOpen", "AppOpen Ad Loaded")
    }

    override fun onAdLoadFail(error: IKAdError) {
        // A failure still gives the full-screen native ad a chance to load, so the splash screen
        // does not depend on the app-open ad.
        if (RemoteConfigHolder.showFullscreenNativeAd.first) {
            fragment.loadFullScreenNativeAd()
        }
        Log.d("ikemTagAppOpen", "onAdLoadFail: " + error.message)
    }
}
