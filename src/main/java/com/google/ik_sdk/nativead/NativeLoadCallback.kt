/*
 * Receives the load result of a backup native ad and either shows it or reports the failure. On
 * load it shows the ad through the given network handler in AdNetworkRouter's scope, wrapping the
 * show listener in NativeAdCallbackWrapper. With no handler it raises AD_NETWORK_NULL to both the
 * report listener and the show listener. A load failure is only logged and passed on to the show
 * listener.
 */
package com.google.ik_sdk.nativead

import app.ui.core.StringFormatter
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref

internal class NativeLoadCallback(
    private val adListener: AdShowCallback2?,
    private val adNetwork: NetworkShowHandler?,
    private val adUnitId: String,
    private val adView: IKWidgetAdViewCore,
    private val adLayout: IkmWidgetAdLayout,
    private val networkRef: Ref.ObjectRef<AdNetwork>,
    private val reportListener: AdEventListener,
) : AdLoadListener {

    override fun onAdLoaded() {
        AdLogger.log("IKNativeController_", BackupAdLoadedLog)

        val timber = AdNetworkRouter
        if (adNetwork == null) {
            AdHolderReleaser.cancelJob(null)
            val error = IKAdError(IKSdkErrorCode.AD_NETWORK_NULL.code, IKSdkErrorCode.AD_NETWORK_NULL.message)
            // networkRef holds the network the caller chose, so the report still names that
            // network even though no handler was given.
            reportListener.onNetworkError(networkRef.element.value, adUnitId, "unknown", error)
            AdLogger.log("IKNativeController_") { StringFormatter.concat("showAdNetworkBackup_ onAdShowFail_ ", error) }
            adListener?.onAdShowFail(error)
        } else {
            AdLogger.log("IKNativeController_", ShowAvailableAdLogLambda)
            adNetwork.showWithDisplayAd(
                timber.scope,
                adUnitId,
                adView,
                adLayout,
                reportListener,
                NativeAdCallbackWrapper(adListener)
            )
        }
    }

    /**
     * The report listener is not told here; only the show listener gets the load error.
     */
    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log("IKNativeController_", LoadBackupAdFailLog(error))
        adListener?.onAdShowFail(error)
    }
}
