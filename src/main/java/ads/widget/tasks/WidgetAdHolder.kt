/*
 * The visibility change comes before the callback, so the callback always sees the view already
 * VISIBLE. A failure never runs the callback; it only hides the view and logs under banner_ad_log.
 */
package ads.widget.tasks

import adlistener.AdListener2
import android.util.Log
import android.view.View
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IkmWidgetAdView

/**
 * Banner listener: shows the view and runs the callback when the banner shows, hides the view
 * when it fails.
 */
class WidgetAdHolder(
    private val adView: IkmWidgetAdView,
    private val callback: () -> Unit,
) : AdListener2 {
    override fun onAdClick() {
    }

    override fun onAdShowed() {
        adView.visibility = View.VISIBLE
        callback()
    }

    override fun onAdShowFail(error: IKAdError) {
        adView.visibility = View.GONE
        Log.d("banner_ad_log", "onAdShowFail: ${error.message}")
    }
}
