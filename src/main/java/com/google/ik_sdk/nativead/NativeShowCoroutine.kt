/*
 * Tries a backup native ad for a caller that already holds an error. It reads the backup adapter
 * config on the Default dispatcher and picks one ad unit from it. It then maps the adapter's
 * network to a handler and starts a load whose NativeLoadCallback shows the ad. Each early exit
 * gives the caller's original error to adListener and logs a reason.
 */
package com.google.ik_sdk.nativead

import android.content.Context
import com.google.ik_sdk.ads3.AdConfigHolder
import com.google.ik_sdk.ads3.backupAdConfigLoader2
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdConfig2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showNativeAd(
    adListener: AdShowCallback2?,
    error: IKAdError,
    context: Context,
    adId: String,
    adView: IKWidgetAdViewCore,
    adLayout: IkmWidgetAdLayout,
    reportListener: AdEventListener
) {
    val routerInstance = AdNetworkRouter

    val backupConfig: IKAdapterDto? = AdConfigHolder.firstAdapter
    val normalizedAdapter: IKAdapterDto? = withContext(Dispatchers.Default) { backupAdConfigLoader2() }
    // A missing or disabled adapter ends the attempt before any unit is looked up.
    if (normalizedAdapter == null || !normalizedAdapter.enable) {
        adListener?.onAdShowFail(error)
        AdLogger.log("IKNativeController_", BackupShowFailLog)
        return
    }

    // The "hyper" unit is only used while the timer runs and a hyper config is present
    val otherAd: IKAdUnitDto = if (AdConfig2.timerRunning && AdNetworkRouter.hyperConfig != null) {
        // find returns the first matching unit in list order. For example, with adData [hyper,
        // main] and the timer stopped, main is picked.
        normalizedAdapter.adData?.find { it.label == "hyper" }
    } else {
        normalizedAdapter.adData?.find { it.label != "hyper" }
    } ?: run {
        adListener?.onAdShowFail(error)
        AdLogger.log("IKNativeController_", OtherAdInvalidLog)
        return
    }

    // The ref starts at AD_MOB and each matching branch overwrites it. It goes to
    // NativeLoadCallback so a later error report names the chosen network.
    val backupNetworkRef = Ref.ObjectRef<AdNetwork>().apply { element = AdNetwork.AD_MOB }
    // adNetwork is compared with each enum's value string, and any other value leaves no handler.
    val backupNetwork: NetworkShowHandler? = if (normalizedAdapter.adNetwork == AdNetwork.AD_MOB.value) {
        backupNetworkRef.element = AdNetwork.AD_MOB
        AdNetworkRouter.adMobHandler()
    } else if (normalizedAdapter.adNetwork == AdNetwork.AD_MANAGER.value) {
        backupNetworkRef.element = AdNetwork.AD_MANAGER
        AdNetworkRouter.adManagerHandler()
    } else if (normalizedAdapter.adNetwork == AdNetwork.AD_MAX.value) {
        backupNetworkRef.element = AdNetwork.AD_MAX
        AdNetworkRouter.maxHandler()
    } else {
        null
    }

    if (backupNetwork == null) {
        adListener?.onAdShowFail(error)
        AdLogger.log("IKNativeController_", LoadBackupAdInvalidNetworkLog)
        return
    }
    AdLogger.log("IKNativeController_", LoadSingleAdTimeoutLog)
    val networkScope: CoroutineScope = routerInstance.scope
    val networkCallback =
        NativeLoadCallback(adListener, backupNetwork, adId, adView, adLayout, backupNetworkRef, reportListener)
    // The load uses the caller's adId with the picked unit, and its result comes back to
    // networkCallback.
    backupNetwork.loadAd(networkScope, context, adId, otherAd, null, networkCallback)
}
