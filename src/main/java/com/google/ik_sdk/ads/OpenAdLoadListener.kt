/*
 * Updates the loading UI of IkmOpenAdActivity from open-ad callbacks. When an ad shows, it hides
 * the openAd_loadingAds view. When a show fails, it turns back navigation on again and makes the
 * passed loadingView visible. Clicks are ignored.
 */
package com.google.ik_sdk.ads

import android.view.View
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import adlistener.AdListener2

class OpenAdLoadListener(
    private val activity: IkmOpenAdActivity,
    private val loadingView: android.view.View?,
) : AdListener2 {
    override fun onAdClick() {}

    override fun onAdShowed() {
        activity.findViewById<View>(R.id.openAd_loadingAds)?.visibility = View.GONE
    }

    override fun onAdShowFail(error: IKAdError) {
        activity.backDisabled = false
        loadingView?.visibility = View.VISIBLE
    }
}
