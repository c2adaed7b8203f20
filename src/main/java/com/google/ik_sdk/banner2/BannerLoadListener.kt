/*
 * Receives network load results for an inline banner and routes them back into the AdNetworkHub
 * controller. A success goes straight to controller.showLoadedAd with the stored callbacks, view,
 * screen and ad unit. A failure launches loadAndShowBackupAd on the given scope with the same
 * values plus the failing network and its error.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdNetworkCallback
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdsUtils
import com.google.ik_sdk.banner2.AdNetworkHub as BannerInlineController
import kotlinx.coroutines.CoroutineScope

internal class BannerLoadListener(
    private val controller: BannerInlineController,
    private val scope: CoroutineScope,
    private val loadCallback: AdEventListener,
    private val showCallback: AdShowCallback2,
    private val adView: IKWidgetAdViewCore,
    private val screenId: String,
    private val adUnitId: String
) : AdNetworkCallback {

    override fun onAdLoaded(adNetwork: String, data: Any?) {
        // data must be an IKSdkBaseLoadedAd; any other value makes the cast throw
        // ClassCastException.
        val adLoaded = data as IKSdkBaseLoadedAd
        controller.showLoadedAd(
            adLoaded, adNetwork, loadCallback, showCallback,
            adView, screenId, adUnitId
        )
    }

    override fun onAdLoadFail(adNetwork: String, data: Any?) {
        val error = data as IKAdError
        AdsUtils.launchBlock(
            scope
        ) {
            loadAndShowBackupAd(
                controller, loadCallback, screenId, adUnitId, adView,
                showCallback, adNetwork, error
            )
        }
    }
}
