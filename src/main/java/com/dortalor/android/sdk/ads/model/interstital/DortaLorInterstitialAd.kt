/*
 * Holds one interstitial ad. load records the unit id and asks the shared display manager for a
 * cached interstitial, passing an adapter that wraps the caller's callback together with this
 * object. show hands the activity and this object back to the same manager.
 */
package com.dortalor.android.sdk.ads.model.interstital

import android.app.Activity
import android.content.Context

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdInterstitialLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.sdk.ads.AdDisplayManager
import com.dortalor.sdk.ads.AdManagerHolder
import com.dortalor.sdk.ads.FullScreenAd
import com.dortalor.sdk.ads.InterstitialLoadCallbackAdapter

class DortaLorInterstitialAd {

    private var impl: AdDisplayManager =
        AdManagerHolder.getManager()

    var fullScreenAdCallback: DortaLorAdFullScreenCallback? = null
    var fullScreenAd: FullScreenAd? = null
    var adUnitId = ""
    var revenue = 0.0
    var networkName = ""

    // A loaded ad stays usable for one hour.
    val isAdReady: Boolean
        get() {
            // False when no ad is set. Otherwise the limit is 3,600,000 ms, so an ad loaded 59
            // minutes ago is ready and one loaded 61 minutes ago is not.
            return fullScreenAd != null && System.currentTimeMillis() - fullScreenAd!!.timeLoaded < 60 * 60 * 1000L
        }


    fun load(
        context: Context,
        adUnitId: String,
        callback: DortaLorAdInterstitialLoadCallback
    ) {
        // The unit id is stored before the request, so it is already set whenever the adapter is
        // called.
        this.adUnitId = adUnitId
        impl.loadCachedAd(
            context = context,
            format = DortaLorAdFormat.INTERSTITIAL,
            adListener = InterstitialLoadCallbackAdapter(callback, this),
            adUnit = adUnitId
        )
    }


    fun show(activity: Activity) {
        impl.showInterstitial(activity, this)
    }

}
