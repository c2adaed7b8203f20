/*
 * Handles show results for an inline banner. A success is forwarded and a fresh ad load starts for
 * the screen. A failure launches retryInlineBanner on the controller's scope and then also starts
 * a fresh load. Only a READY_CURRENT_AD failure with retryFlag set and retries left passes true to
 * retryInlineBanner and uses up one retry; every other failure passes false.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils as CoroutineLauncher
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlin.jvm.internal.Ref
import com.google.ik_sdk.banner2.AdNetworkHub as BannerInlineController
import com.google.ik_sdk.nativead.AdEventForwarder2
import kotlinx.coroutines.Dispatchers

class BannerInlineAdListener(
    private val listener: AdShowCallback2?,
    private val screen: String,
    private val retryFlag: Boolean,
    private val retriesLeft: Ref.IntRef,
    private val adView: IKWidgetAdViewCore,
    private val itemAds: IKSdkProdWidgetDetailDto
) : AdShowCallback2 {
    
    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        listener?.onAdShowed(adData)
        BannerInlineController.instance.loadAd(NoOpLoadListener(), screen)
    }
    
    override fun onAdShowFail(error: IKAdError) {
        // Example: with retriesLeft 1 and READY_CURRENT_AD this branch runs and the count drops to
        // 0, so the next such failure goes to the else branch.
        if (retryFlag && retriesLeft.element > 0 && error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            val controller = BannerInlineController.instance
            BannerInlineShowState().active = false
            AdLogger.log(
                "BannerInlineController_",
                ShowAdNormalLog
            )
            val forwarder = AdEventForwarder2(listener)
            
            // The block runs on Dispatchers.Default, so it may start after the decrement below;
            // the retry is requested with retryFlag = false.
            CoroutineLauncher.launchOn(
                controller.scope,
                Dispatchers.Default
            ) {
                retryInlineBanner(itemAds, true, listener, screen, adView, 
                    forwarder, retryFlag = false)
            }
            // retriesLeft is a Ref.IntRef, so the decrement is seen by every holder of the same
            // reference.
            retriesLeft.element--
        } else {
            val controller = BannerInlineController.instance
            AdLogger.log(
                "BannerInlineController_",
                ShowAdNormalLog
            )
            val forwarder = AdEventForwarder2(listener)
            
            CoroutineLauncher.launchOn(
                controller.scope,
                Dispatchers.Default
            ) {
                retryInlineBanner(itemAds, false, listener, screen, adView, 
                    forwarder, retryFlag = false)
            }
        }
        
        // Runs after either branch, so every failure starts a new load for the screen.
        BannerInlineController.instance.loadAd(EmptyAdLoadListener2(), screen)
    }
    
    override fun onAdClick() {
        listener?.onAdClick()
    }
}
