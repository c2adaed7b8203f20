/*
 * Turns the load result of a banner network controller into either a show attempt or a show
 * failure for the caller's callback. On load, it shows the ad in the given view through that
 * loader and wraps the callback. If the loader is null, it clears the hub's job, reports an
 * AD_NETWORK_NULL error and fails the show. A load failure goes straight to the callback and is
 * not reported.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.j.BannerNetworkController
import kotlin.jvm.internal.Ref

internal class BannerInlineLoadCallback(
    private val loader: BannerNetworkController?,
    private val reporter: AdEventListener,
    private val listener: AdShowCallback2?,
    private val adView: IKWidgetAdViewCore,
    private val screen: String,
    private val networkRef: Ref.ObjectRef<AdNetwork>
): AdLoadListener {
    override fun onAdLoaded() {
        AdLogger.log("BannerInlineController_", LoadBackupLoadedLogMessage)
        val loader = loader
        // The reference is read here rather than at construction, so the network stored in it last
        // is the one reported on failure.
        val network = networkRef.element
        val fReporter = reporter
        val fListener = listener

        // Without a loader the ad cannot be shown: report an AD_NETWORK_NULL failure
        if (loader == null) {
            AdNetworkHub.updateJob(null)
            val detailError = IKAdError(
                IKSdkErrorCode.AD_NETWORK_NULL.code,
                IKSdkErrorCode.AD_NETWORK_NULL.message
            )
            fReporter.onNetworkError(network.value, screen, "unknown", detailError)
            val f2 = { "showAdNetworkBackup_ onAdShowFail_ $detailError" }
            AdLogger.log("BannerInlineController_", f2)
            fListener?.onAdShowFail(detailError)
            return
        }
        // Otherwise, show the loaded ad in the view
        AdLogger.log("BannerInlineController_", ShowAvailableAdMessage)
        // Show results come back through InlineBannerCallback, which is handed the caller's
        // callback even when that is null.
        loader.showLoadedAd(AdNetworkHub.scope, screen, adView, fReporter, InlineBannerCallback(fListener))
    }

    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log("BannerInlineController_", LoadBackupFailLogMessage(error))
        listener?.onAdShowFail(error)
    }

}
