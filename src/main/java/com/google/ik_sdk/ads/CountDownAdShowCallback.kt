/*
 * Reacts to how an ad shown in an IkmInterAdActivity turns out: a failed show marks the text view
 * and runs the interstitial cleanup on the activity's lifecycle scope, and a successful show hides
 * the loading view.
 */
package com.google.ik_sdk.ads

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import adlistener.AdListener2
import kotlin.jvm.internal.Ref

public class CountDownAdShowCallback(private val activity: IkmInterAdActivity, private val textView: TextView) : AdListener2 {

    override fun onAdShowFail(error: IKAdError) {
        textView.text = " (X) "
        AdsUtils.launchBlock(activity.lifecycleScope) {
            // The Ref passed here is empty, so the cleanup depends on the repository for the
            // interstitial config.
            interAdCleanupCoroutine(Ref.ObjectRef(), activity)
        }
    }

    override fun onAdShowed() {
        activity.findViewById<View?>(R.id.interAd_loadingAds)?.visibility = View.GONE
    }

    override fun onAdClick() {
    }

}
