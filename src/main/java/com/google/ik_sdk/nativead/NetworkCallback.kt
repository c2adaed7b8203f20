/*
 * Adapts a network's load callback, whose payload is untyped, to the show flow of
 * NetworkShowHandler. A failed load goes to a LoadFailHandlerTask launched in the given scope,
 * carrying all the show context this object holds. A loaded ad is shown at once through
 * showLoadedAd.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdNetworkCallback
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope

internal class NetworkCallback(
    private val controller: NetworkShowHandler,
    private val scope: CoroutineScope,
    private val loadCallback: AdEventListener,
    private val adUnitId: String,
    private val placement: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adView: IKWidgetAdViewCore,
    private val listener: AdShowCallback2,
) : AdNetworkCallback {

    override fun onAdLoadFail(
        adNetwork: String,
        data: Any?
    ) {
        // The payload must be an IKAdError; anything else, including null, makes this cast throw
        // before the task is launched.
        val error = data as IKAdError
        AdsUtils.launchBlock(
            scope,
            LoadFailHandlerTask(
                controller,
                loadCallback,
                adUnitId,
                placement,
                adLayout,
                adView,
                listener,
                adNetwork,
                error,
                null
            )
        )
    }

    override fun onAdLoaded(adNetwork: String, data: Any?) {
        // The safe cast turns a payload of the wrong type into null, so a result that is not an ad
        // is reported as NOT_VALID_ADS_TO_SHOW instead of throwing.
        val ad = data as? IKSdkBaseLoadedAd
        if (ad != null) {
            controller.showLoadedAd(ad, loadCallback, adUnitId, placement, adLayout, adView, listener)
        } else {
            controller.logMessage("showAd not valid Ad2")
            // The event reporter and the show listener both get the error, each through its own
            // IKAdError instance.
            loadCallback.onNetworkError(adNetwork, placement, adUnitId, IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
            listener.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
