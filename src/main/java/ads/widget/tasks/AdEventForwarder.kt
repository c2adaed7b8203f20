/*
 * Routes ad show events from the SDK to a widget callback, with one branch per ad type: 0 for
 * banner, 1 for inline banner and any other value for native. Clicks and show failures are handed
 * to a per-type task started on the main dispatcher in the widget's UI scope. Show failures are
 * also sent to analytics with the error code and message. A successful show starts a per-type task
 * in the same scope and then reports the widget as shown.
 */
package ads.widget.tasks

import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Dispatchers

/**
 * The type chosen here fixes which task class handles each event and which analytics label
 * failures carry.
 */
class AdEventForwarder(
    private val widget: IKWidgetAdViewCore,
    private val dto: IKSdkProdWidgetDetailDto,
    private val listener: WidgetAdCallback,
    private val placement: String,
    private val type: Int,
) : AdShowCallback2 {

    override fun onAdClick() {
        // Each branch launches on the main dispatcher, so the listener's click callback runs on
        // the UI thread whatever thread the SDK calls from.
        when (type) {
            0 -> AdsUtils.launchOn(widget.getUiScope(), Dispatchers.Main) { AdClickDispatcher(listener).run() }
            1 -> AdsUtils.launchOn(widget.getUiScope(), Dispatchers.Main) { ClickCoroutine(listener)() }
            else -> AdsUtils.launchOn(widget.getUiScope(), Dispatchers.Main) { AdEventTracker(listener)() }
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        when (type) {
            0 -> {
                AdsUtils.launchOn(widget.getUiScope(), Dispatchers.Main) { BannerShowFailDispatcher(listener, error)() }
                // Tracking runs straight after the launch call, on the caller's thread, so the
                // event is recorded without waiting for the listener task.
                AdTracker.trackAdShow(
                    "banner",
                    "show_failed",
                    placement,
                    "error_code" to error.code.toString(),
                    "message" to error.message
                )
            }
            1 -> {
                AdsUtils.launchOn(widget.getUiScope(), Dispatchers.Main) { AdShowFailDispatcher(listener, error)() }
                AdTracker.trackAdShow(
                    "banner_inline",
                    "show_failed",
                    placement,
                    "error_code" to error.code.toString(),
                    "message" to error.message
                )
            }
            else -> {
                AdsUtils.launchOn(widget.getUiScope(), Dispatchers.Main) { NativeShowFailDispatcher(listener, error)() }
                AdTracker.trackAdShow(
                    "native",
                    "show_failed",
                    placement,
                    "error_code" to error.code.toString(),
                    "message" to error.message
                )
            }
        }
    }

    /**
     * These branches use launchBlock with the UI scope and pass no dispatcher, unlike the click
     * and failure paths.
     */
    override fun onAdShowed(ad: IKSdkBaseLoadedAd) {
        when (type) {
            0 -> {
                AdsUtils.launchBlock(widget.getUiScope()) { ShowedAdCoroutine(widget, ad, listener)() }
                // Runs right after launchBlock returns, with the widget and its detail dto, for
                // every type.
                IKWidgetAdViewCore.onWidgetShowed(widget, dto)
            }
            1 -> {
                AdsUtils.launchBlock(widget.getUiScope()) { GetFirstAdContinuation(widget, ad, listener)() }
                IKWidgetAdViewCore.onWidgetShowed(widget, dto)
            }
            else -> {
                AdsUtils.launchBlock(widget.getUiScope()) { GetNativeFullScreenContinuation(widget, ad, listener)() }
                IKWidgetAdViewCore.onWidgetShowed(widget, dto)
            }
        }
    }
}
