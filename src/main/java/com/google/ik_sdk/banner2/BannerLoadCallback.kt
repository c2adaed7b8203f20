/*
 * Reacts to the result of a backup-ad load. A failed load falls back to backupController, showing
 * with AdNetwork.PLAYGAP. A successful load shows the ad through loader. When loader is null, it
 * instead reports AD_NETWORK_NULL to eventListener and showListener.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.j.BannerController
import com.google.ik_sdk.j.BannerNetworkController
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.jvm.internal.Ref

class BannerLoadCallback(
    private val loader: BannerNetworkController?,
    private val eventListener: AdEventListener,
    private val showListener: AdShowCallback2?,
    private val adView: IKWidgetAdViewCore,
    private val screen: String,
    private val adNetworkRef: Ref.ObjectRef<AdNetwork>
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log("BannerController") {
            "loadAndShowBackupAd_ onAdLoadFail_ $error"
        }
        // The load error is only logged and not passed on; the PLAYGAP show reports through the
        // same two listeners.
        BannerController.showWithNetwork(
            BannerController.backupController.value,
            screen,
            adView,
            AdNetwork.PLAYGAP,
            eventListener,
            showListener
        )
    }

    override fun onAdLoaded() {
        AdLogger.log("BannerController", BackupLoadedLogLambda)
        val sealed = BannerController
        // The Ref is read when the callback fires, not at construction, so the network it holds at
        // that moment is the one reported.
        val adNetworkRefNow = adNetworkRef.element
        AdLogger.log("BannerController", BackupShowLog)
        if (loader == null) {
            // After cancelJob(null), the error goes to eventListener with script name "unknown",
            // and to showListener if one is set.
            AdHolderReleaser.cancelJob(null)
            val errorApp = IKAdError(IKSdkErrorCode.AD_NETWORK_NULL.code, IKSdkErrorCode.AD_NETWORK_NULL.message)
            eventListener.onNetworkError(
                adNetworkRefNow.value,
                screen,
                "unknown",
                errorApp
            )
            AdLogger.log("BannerController", ShowBackupFailLog(errorApp))
            showListener?.onAdShowFail(errorApp)
        } else {
            AdLogger.log("BannerController", ShowAvailableAdLog)
            loader.showLoadedAd(
                sealed.scope,
                screen,
                adView,
                eventListener,
                BannerControllerListener(showListener)
            )
        }
    }
}
