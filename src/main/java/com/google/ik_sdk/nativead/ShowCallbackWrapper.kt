/*
 * Forwards show events to an optional listener and records the outcome in a deferred: true when
 * the ad is shown, false when showing fails.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import app.ui.core.StringFormatter
import kotlinx.coroutines.CompletableDeferred

internal class ShowCallbackWrapper(
    private val resultHolder: CompletableDeferred<Boolean>,
    private val listener: AdShowCallback2?
) :
    AdShowCallback2 {

    override fun onAdClick() {
        listener?.onAdClick()
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        // complete has no effect once the deferred is done, so only the first outcome counts.
        resultHolder.complete(true)
        listener?.onAdShowed(adData)
    }

    override fun onAdShowFail(error: IKAdError) {
        AdLogger.log("IKNativeController_") { StringFormatter.concat("loadAndShowAdNetwork_ onAdShowFail_ ", error) }
        resultHolder.complete(false)
        listener?.onAdShowFail(error)
    }
}
