/*
 * Holds one app-open ad. load records the unit id and requests a cached OPEN-format ad from the
 * shared display manager through an adapter that wraps the callback and this object. show returns
 * this object to the manager for display.
 */
package com.dortalor.android.sdk.ads.model.open

import android.app.Activity
import android.content.Context

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdFullScreenCallback
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdOpenLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdFormat
import com.dortalor.sdk.ads.AdDisplayManager
import com.dortalor.sdk.ads.AdManagerHolder
import com.dortalor.sdk.ads.FullScreenAd
import com.dortalor.sdk.ads.OpenAdLoadAdapter

class DortaLorOpenAd {

    private var impl: AdDisplayManager =
        AdManagerHolder.getManager()

    var fullScreenAdCallback: DortaLorAdFullScreenCallback? = null
    var fullScreenAd: FullScreenAd? = null

    var adUnitId = ""
    var revenue = 0.0
    var networkName = ""

    // A loaded ad stays usable for one hour.
    val isAdReady: Boolean
        get() = fullScreenAd?.run {
            // run yields null when no ad is set, and the elvis turns that into false. An ad loaded
            // 30 minutes (1,800,000 ms) ago passes the check.
            System.currentTimeMillis() - timeLoaded < 60L * 60 * 1000
        } ?: false


    fun load(context: Context, adUnitId: String, callback: DortaLorAdOpenLoadCallback) {
        // As the interstitial does: the show refuses an ad whose unit id is blank.
        this.adUnitId = adUnitId
        impl.loadCachedAd(
            context = context,
            format = DortaLorAdFormat.OPEN,
            adListener = OpenAdLoadAdapter(callback, this),
            adUnit = adUnitId
        )
    }


    fun show(activity: Activity) {
        // The manager receives this object, so it reads the stored ad and the full-screen callback
        // from it.
        impl.showOpenAd(activity, this)
    }

}
