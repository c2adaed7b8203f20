/*
 * Show callback for native widget ads that moves each event onto the widget's uiScope. A show runs
 * NativeShowedCoroutine. A failure notifies the presenter on the main dispatcher and is tracked as
 * a native show_failed event with the screen, error code and message. A click is passed to the
 * presenter through ViewAdClickJob on the main dispatcher.
 */
package ads.widget.tasks

import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdShowCallback2 as AdShowCallback
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NativeAdListener constructor(
    private val widget: IKWidgetAdViewCore,
    private val presenter: WidgetAdHolder,
    private val screen: String
) : AdShowCallback {

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        AdsUtils.launchBlock(widget.uiScope) {
            NativeShowedCoroutine(widget, adData, presenter)
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
            AdShowFailNotifyJob(presenter, error)(this)
        }
        // Tracking runs on the calling thread, outside the launched block, with the error code
        // turned into text.
        AdTracker.trackAdShow(
            "native",
            "show_failed",
            screen,
            "error_code" to "${error.code}",
            "message" to error.message
        )
    }

    override fun onAdClick() {
        // This calls kotlinx launch directly instead of AdsUtils.launchOn, with the same scope and
        // dispatcher.
        widget.uiScope.launch(Dispatchers.Main) {
            ViewAdClickJob(presenter)
        }
    }
}
