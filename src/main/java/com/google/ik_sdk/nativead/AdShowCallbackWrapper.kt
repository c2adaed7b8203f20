/*
 * Wraps a show callback so that a failed show starts another load-and-show attempt instead of
 * ending the flow. Showed and click events go straight to showCallback. A failure launches
 * loadAndShowAdFlow in NativeFullScreenController's shared scope with the same unit, widget,
 * layout and listener.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

internal class AdShowCallbackWrapper(
    val showCallback: AdShowCallback2,
    val delegate: AdShowCallback2,
    val adUnitId: String,
    val adNetworkWidget: IKWidgetAdViewCore,
    val adLayoutCustomizer: IkmWidgetAdLayout,
    val eventListener: AdEventListener,
) : AdShowCallback2 {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        showCallback.onAdShowed(adData)
    }

    override fun onAdClick() {
        showCallback.onAdClick()
    }

    /**
     * The error itself is not passed on. The new attempt reports through delegate and through a
     * NativeAdListenerForwarder built around showCallback.
     */
    override fun onAdShowFail(error: IKAdError) {
        NativeFullScreenController.instance.let {
            AdsUtils.launchBlock(it.scope) {
                loadAndShowAdFlow(
                    delegate,
                    it.scope,
                    adUnitId,
                    adNetworkWidget,
                    adLayoutCustomizer,
                    eventListener,
                    NativeAdListenerForwarder(showCallback),
                )
            }
        }
    }
}
