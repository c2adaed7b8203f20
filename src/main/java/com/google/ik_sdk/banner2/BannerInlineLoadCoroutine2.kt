package com.google.ik_sdk.banner2

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.IKSdkViewSize
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdConfig2
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.j.BannerNetworkController
import kotlin.jvm.internal.Ref

/**
 * Loads a backup inline banner; every early exit hands the given adError to the listener, so the
 * caller always gets a failure if nothing loads.
 */
internal suspend fun loadBannerInlineAd(
    activity: Context,
    adError: IKAdError,
    itemDetail: IKSdkProdWidgetDetailDto,
    reporter: AdEventListener,
    listener: AdShowCallback2?,
    adView: IKWidgetAdViewCore,
    screen: String
) {
    // Get the adapter config
    val networkResult1 = AdNetworkHub.fetchAdapter()
    // Fail if the adapter is missing or disabled
    if (networkResult1 == null || !networkResult1.enable) {
        listener?.onAdShowFail(adError)
        AdLogger.log("BannerInlineController_", BackupShowFailLogLambda)
        return
    }
    // Pick the first ad unit that is not labelled "hyper"
    var other: IKAdUnitDto? = networkResult1.adData?.firstOrNull { it.label != "hyper" }
    // Use the "hyper" ad unit instead when hyper is enabled and an adapter cache exists
    if (AdConfig2.timerRunning &&
        AdNetworkHub.getAdapterCache() != null) {
        // This may set other to null when there is no "hyper" unit, which then fails below even if
        // a non-hyper unit existed.
        other = networkResult1.adData?.firstOrNull { it.label == "hyper" }
    }

    val otherLabel = other
    // Fail if no ad unit was found
    if (otherLabel == null) {
        listener?.onAdShowFail(adError)
        AdLogger.log("BannerInlineController_", OtherAdInvalidLogLambda)
        return
    }
    // Declare a variable to store the loader to use
    var loader: BannerNetworkController? = null
    // Network reported on failure, AdMob by default
    val networkRef = Ref.ObjectRef<AdNetwork>().apply { element = AdNetwork.AD_MOB }
    // Pick the loader matching the adapter's network
    if (networkResult1.adNetwork == AdNetwork.AD_MOB.value) {
        networkRef.element = AdNetwork.AD_MOB
        loader = AdNetworkHub.mobLoader
    } else if (networkResult1.adNetwork == AdNetwork.AD_MANAGER.value) {
        networkRef.element = AdNetwork.AD_MANAGER
        loader = AdNetworkHub.managerLoader
    } else if (networkResult1.adNetwork == AdNetwork.AD_MAX.value) {
        // MAX only serves normal or adaptive sizes
        if (itemDetail.adSize == null || itemDetail.adSize?.adType == "normal" || itemDetail.adSize?.adType == "adaptive") {
            networkRef.element = AdNetwork.AD_MAX
            loader = AdNetworkHub.maxLoader
        }
    } else if (networkResult1.adNetwork == AdNetwork.AD_FAIR_BID.value) {
        // FairBid only serves normal or adaptive sizes
        if (itemDetail.adSize == null || itemDetail.adSize?.adType == "normal" || itemDetail.adSize?.adType == "adaptive") {
            networkRef.element = AdNetwork.AD_FAIR_BID
            loader = AdNetworkHub.fairBidLoader
        }
    }
    // Fail if no loader matches
    if (loader == null) {
        listener?.onAdShowFail(adError)
        AdLogger.log("BannerInlineController_", LoadBackupInvalidNetworkLogMessage)
        return
    }

    // Only loading starts here; showing happens in BannerInlineLoadCallback once the network
    // reports a load.
    AdLogger.log("BannerInlineController_", LoadSingleAdTimeoutLogMessage)
    loader.loadAd(
        coroutineScope = AdNetworkHub.scope,
        context = activity,
        screen = screen,
        adUnit = otherLabel,
        adSize = IKSdkViewSize(width = adView.width, height = adView.height),
        listener = BannerInlineLoadCallback(
            loader = loader,
            reporter = reporter,
            listener = listener,
            adView = adView,
            screen = screen,
            networkRef = networkRef
        )
    )
}
