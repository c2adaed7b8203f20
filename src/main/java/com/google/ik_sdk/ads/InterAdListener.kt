/*
 * Handles interstitial show events for an IkmInterAdActivity: showing or dismissal finishes the
 * activity, with skipDismiss set to tell them apart, and a show failure hands the container to the
 * widget ad view with a countdown callback.
 */
package com.google.ik_sdk.ads

import android.widget.TextView
import listener.AdsCallback
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWALF
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

class InterAdListener(
    private val activity: IkmInterAdActivity,
    private val adLayout: IkmWALF?,
    private val widgetAdView: IkmWidgetAdView?,
    private val countDownView: TextView,
) : AdsCallback {
    override fun onAdsDismiss() {
        // Cleared here, whereas onAdsShowed sets it; the static listener is notified and then
        // nulled, so a later dismissal cannot notify it again.
        activity.skipDismiss = false
        activity.finish()
        IkmInterAdActivity.adListener?.onAdDismiss()
        IkmInterAdActivity.adListener = null
        activity.countDownTimer?.cancel()
    }

    override fun onAdsShowFail(error: IKAdError) {
        adLayout?.let { container ->
            widgetAdView?.o(
                container,
                "ik_native_ct_it",
                CountDownAdShowCallback(activity, countDownView)
            )
        }
    }

    override fun onAdsShowed() {
        activity.skipDismiss = true
        activity.finish()
    }

    override fun onAdsShowTimeout() {}
}
