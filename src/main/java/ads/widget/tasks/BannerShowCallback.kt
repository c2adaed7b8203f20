package ads.widget.tasks

import adlistener.AdListener2
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.launchOn
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Dispatchers

/**
 * The widget's banner show callback (kind 5, the widget banner): a shown banner goes through the
 * widget's show step as AdCallbackSource runs it; a failure reaches the widget's listener on the
 * main thread and is tracked as the banner's.
 */
internal class BannerShowCallback(
    private val widget: IKWidgetAdViewCore,
    private val listener: AdListener2,
    private val kind: Int,
) : AdShowCallback2 by AdCallbackSource(widget, listener, widget.k) {
    override fun onAdShowFail(error: IKAdError) {
        widget.getUiScope().launchOn(Dispatchers.Main) { listener.onAdShowFail(error) }
        AdTracker.trackAdShow(
            "banner",
            "show_failed",
            widget.k,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
    }
}
