/*
 * Chooses a network loader for a banner placement and starts its load, or falls back to the
 * PLAYGAP backup network. The backup adapter from BannerController decides the outcome through its
 * enable flag, its list of ad units and its network name string. Each fallback calls
 * showWithNetwork with the backupController value and returns at once, so one call starts either a
 * backup show or a single load, never both.
 */
package com.google.ik_sdk.banner2

import android.content.Context
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.j.BannerController
import com.google.ik_sdk.util.AdConfig2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.jvm.internal.Ref

suspend fun loadBannerAd(
    placement: String,
    adView: IKWidgetAdViewCore,
    adEventListener: AdEventListener,
    adShowCallback: AdShowCallback2,
    context: Context,
) {
    val adData = BannerController.instance.getBackupAdapter()
    // A null adapter and a disabled one are handled alike.
    if (adData == null || !adData.enable) {
        AdLogger.log("BannerController", LogBackupShowFail)
        BannerController.instance.showWithNetwork(
            adNetwork = BannerController.instance.backupController.value,
            placement = placement,
            adView = adView,
            adNetworkName = AdNetwork.PLAYGAP,
            adEventListener = adEventListener,
            adCallback = adShowCallback
        )
        return
    }

    // Hyper units are only picked while hyper mode is on and a loader is present.
    var adUnit = adData.adData?.firstOrNull { it.label != "hyper" }
    // When both conditions hold, the non-hyper pick is replaced. So if no unit is labelled hyper,
    // adUnit becomes null and the backup path below runs even though a non-hyper unit existed.
    if (AdConfig2.timerRunning && BannerController.instance.hyperConfig != null) {
        adUnit = adData.adData?.firstOrNull { it.label == "hyper" }
    }

    if (adUnit == null) {
        BannerController.instance.showWithNetwork(
            adNetwork = BannerController.instance.backupController.value,
            placement = placement,
            adView = adView,
            adNetworkName = AdNetwork.PLAYGAP,
            adEventListener = adEventListener,
            adCallback = adShowCallback
        )
        return
    }

    // The reference starts at AD_MOB and each matched branch overwrites it with the network that
    // owns the chosen loader, so BannerLoadCallback learns which network it serves.
    val networkRef = Ref.ObjectRef<AdNetwork>()
    networkRef.element = AdNetwork.AD_MOB
    val adNetworkName = adData.adNetwork
    // Names are matched by exact comparison with each AdNetwork value, so a name equal to
    // AD_MAX.value selects maxController. Any unmatched name yields null.
    val networkLoader = when (adNetworkName) {
        AdNetwork.AD_MOB.value -> {
            networkRef.element = AdNetwork.AD_MOB
            BannerController.instance.mobController
        }
        AdNetwork.AD_MANAGER.value -> {
            networkRef.element = AdNetwork.AD_MANAGER
            BannerController.instance.managerController
        }
        AdNetwork.AD_IK.value -> {
            networkRef.element = AdNetwork.AD_IK
            BannerController.instance.ikController
        }
        AdNetwork.AD_MAX.value -> {
            networkRef.element = AdNetwork.AD_MAX
            BannerController.instance.maxController
        }
        AdNetwork.AD_FAIR_BID.value -> {
            networkRef.element = AdNetwork.AD_FAIR_BID
            BannerController.instance.fairBidController
        }
        else -> null
    }
    if (networkLoader == null) {
        AdLogger.log("BannerController", LogInvalidNetwork)
        BannerController.instance.showWithNetwork(
            adNetwork = BannerController.instance.backupController.value,
            placement = placement,
            adView = adView,
            adNetworkName = AdNetwork.PLAYGAP,
            adEventListener = adEventListener,
            adCallback = adShowCallback
        )
        return
    }

    AdLogger.log("BannerController", LogLoadTimeout)
    // The same listener and callback are handed to BannerLoadCallback, together with the loader,
    // the view, the placement and the network reference.
    networkLoader.loadAd(
        BannerController.instance.scope,
        context,
        placement,
        adUnit,
        null,
        BannerLoadCallback(networkLoader, adEventListener, adShowCallback, adView, placement, networkRef)
    )
}
