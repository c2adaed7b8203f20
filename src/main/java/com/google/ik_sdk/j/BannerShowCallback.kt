package com.google.ik_sdk.j

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.nativead.AdEventForwarder2
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.jvm.internal.Ref

/**
 * The caller's callback of one banner show. A failed show is tried again while attemptCount (shared
 * by reference across the tries) is above zero; after that the caller hears the failure.
 */
class BannerShowCallback(
    private val adCallback: AdShowCallback2?,
    private val screen: String,
    private val bgrColor: Boolean,
    private val attemptCount: Ref.IntRef,
    private val adView: IKWidgetAdViewCore,
    private val dto: IKSdkProdWidgetDetailDto,
) : AdShowCallback2 {
    override fun onAdClick() {
        adCallback?.onAdClick()
    }

    override fun onAdShowFail(error: IKAdError) {
        if (attemptCount.element > 0) {
            attemptCount.element--
            AdLogger.log("BannerController") { "showAd retry | ${error.message}" }
            AdsUtils.launchBlock(BannerController.scope) {
                BannerController.showBannerFlow(
                    screen, adView, AdEventForwarder2(adCallback), this@BannerShowCallback, dto,
                    IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
                )
            }
            return
        }
        adCallback?.onAdShowFail(error)
    }

    override fun onAdShowed(adInterstitial: IKSdkBaseLoadedAd) {
        adCallback?.onAdShowed(adInterstitial)
    }
}
