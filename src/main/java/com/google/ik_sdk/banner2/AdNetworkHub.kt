package com.google.ik_sdk.banner2

import com.google.ik_sdk.ads2.BannerInlineSizeProvider
import com.google.ik_sdk.ads4.BannerSizeResolver
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.j.BannerController
import com.google.ik_sdk.nativead.AdEventForwarder2
import com.google.ik_sdk.nativead.ShowedOnlyAdListener
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Dispatchers

/**
 * The inline banner's controller (banner_inline and MREC widgets). Which networks and units serve
 * each banner screen comes from the SDK's ad config (sdk_data_banner), which arrives encrypted
 * through SDKDataHolder; without it there is nothing to preload, so starting the hub asks no
 * network.
 */
object AdNetworkHub {
    private val mobController by lazy { BannerSizeResolver() }

    private val managerController by lazy { BannerInlineSizeProvider() }

    fun startHub() {
        AdLogger.log("BannerController") { "startHub: no banner config, nothing to preload" }
    }

    /**
     * Shows an inline banner in the widget: the inline config's AdMob and Ad Manager units are
     * loaded and shown one after another (BannerController.showWithController) until one shows;
     * with none, the callback hears NOT_VALID_ADS_TO_SHOW.
     */
    fun showBannerInline(
        screen: String,
        adView: IKWidgetAdViewCore,
        itemAds: IKSdkProdWidgetDetailDto,
        callback: AdShowCallback2
    ) {
        AdsUtils.launchOn(BannerController.scope, Dispatchers.IO) {
            val units = AdDataRepository.getInstance()?.getBannerInline()?.adapters.orEmpty()
                .flatMap { adapter -> adapter.adData.orEmpty().map { unit -> adapter.adNetwork to unit } }
            for ((network, unit) in units) {
                val controller = when (network) {
                    AdNetwork.AD_MOB.value -> mobController
                    AdNetwork.AD_MANAGER.value -> managerController
                    else -> continue
                }
                val events = AdEventForwarder2(callback)
                if (BannerController.showWithController(controller, screen, adView, "", unit, events, ShowedOnlyAdListener(callback))) {
                    return@launchOn
                }
            }
            callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
        }
    }
}
