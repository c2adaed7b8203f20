/*
 * Starts the splash-screen ad and passes a lifecycle listener that reports back to this fragment.
 */
package app.height

import androidx.fragment.app.FragmentActivity
import analytics.AdAnalytics
import app.ads2.AdsLifecycleListener
import com.example.pedometer.ui.fragments.onboarding.SplashFragment

suspend fun SplashFragment.fetchRemoteConfigAndShowAdHelper(activity: FragmentActivity, fragment: SplashFragment) {
        // The listener is given the fragment and the code 1. The ad display itself is handled
        // inside AdAnalytics.
        AdAnalytics.showSplashScreenAd(activity, AdsLifecycleListener(fragment, 1))
}
