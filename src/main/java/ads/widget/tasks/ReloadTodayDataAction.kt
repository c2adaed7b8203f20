/*
 * Each event goes to whatever showListener the core holds at that moment, and nothing happens when
 * it is null. Only failures are also logged, with the screen name and the error message.
 */
package ads.widget.tasks

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * The listener of a widget's first load (kind 0) and of its full-screen native show (kind 1): hands
 * each event on to the listener that the view's load was given (core.showListener).
 */
class ReloadTodayDataAction(
    private val core: IKWidgetAdViewCore,
    private val screenName: String,
    private val kind: Int,
) : AdListener2 {
    override fun onAdClick() {
        core.showListener?.onAdClick()
    }

    override fun onAdShowed() {
        core.showListener?.onAdShowed()
    }

    override fun onAdShowFail(error: IKAdError) {
        IKWidgetAdViewCore.log("loadAd") { "screen = $screenName showFail: ${error.message}" }
        core.showListener?.onAdShowFail(error)
    }
}
