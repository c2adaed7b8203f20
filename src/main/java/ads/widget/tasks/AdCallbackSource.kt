/*
 * Adapts SDK show callbacks to an AdListener2 for one widget view. Clicks and show failures reach
 * the listener through the view's UI scope on the main dispatcher, and failures are also reported
 * to AdTracker. A successful show prepares the view, hands it the loaded ad and only then notifies
 * the listener.
 */
package ads.widget.tasks

import com.google.ik_sdk.analytics.AdTracker
import adlistener.AdListener2
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.launchBlock
import com.google.ik_sdk.util.launchOn
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdCallbackSource(
    private val adView: IKWidgetAdViewCore,
    private val listener: AdListener2,
    private val adId: String
) : AdShowCallback2 {

    override fun onAdClick() {
        adView.getUiScope().launch(Dispatchers.Main) { listener.onAdClick() }
    }

    override fun onAdShowFail(error: IKAdError) {
        adView.getUiScope().launchOn(Dispatchers.Main) { listener.onAdShowFail(error) }
        // This call is made outside the launched block, so tracking does not wait on the listener
        // coroutine; the error code is sent in its string form.
        AdTracker.trackAdShow(
            "native_full",
            "show_failed",
            adId,
            "error_code" to error.code.toString(),
            "message" to error.message
        )
    }

    override fun onAdShowed(adData: IKSdkBaseLoadedAd) {
        adView.getUiScope().launchBlock {
            adView.prepareAdShow()
            adView.handleAdShowed(adData)
            listener.onAdShowed()
        }
    }
}
