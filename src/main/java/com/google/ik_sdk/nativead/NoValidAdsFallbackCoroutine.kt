/*
 * Runs the fallback for when no network can show an ad: it asks NativeFullScreenController to show
 * a widget ad under adName and passes a NOT_VALID_ADS_TO_SHOW error. The callback it hands over is
 * an AdShowCallbackWrapper, so a further show failure starts another load-and-show attempt instead
 * of being reported.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout

internal class NoValidAdsFallbackCoroutine(
    private val adName: String,
    private val adView: IKWidgetAdViewCore,
    private val adLayout: IkmWidgetAdLayout,
    private val eventListener: AdEventListener,
    private val widgetDetail: IKSdkProdWidgetDetailDto,
    private val showCallback: AdShowCallback2,
    private val delegate: AdShowCallback2,
) {
    suspend operator fun invoke() {
        NativeFullScreenController.instance.showWidgetAd(
            adName,
            adView,
            adLayout,
            eventListener,
            AdShowCallbackWrapper(
                showCallback,
                delegate,
                adName,
                adView,
                adLayout,
                eventListener
            ),
            IKAdError(code = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
        )
    }
}
