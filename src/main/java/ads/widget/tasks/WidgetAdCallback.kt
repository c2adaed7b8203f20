/*
 * Wraps an optional listener for backup widget shows: each event is forwarded to pr, tracked under
 * the widget screen and logged, and show outcomes also update co's flags.
 */
package ads.widget.tasks

import adlistener.AdListener2
import adlog.AdDetailLogMessage
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Dispatchers

class WidgetAdCallback(
    val co: IKWidgetAdViewCore,
    val pr: AdListener2?,
    val screen: String,
    val adFormat: IKAdFormat
) : AdListener2 {

    override fun onAdClick() {
        pr?.onAdClick()
        IKWidgetAdViewCore.log("loadAdCoreB1", AdLogMessage(adFormat, screen, 4))
    }

    override fun onAdShowFail(error: IKAdError) {
        // A failure only clears isAdShowed when the primary ad has not shown, so a failed backup
        // leaves a shown primary marked as shown.
        if (!co.isPrimaryAdShowed) {
            co.isAdShowed = false
        }
        co.isBackupLoading = false
        // The failure reaches pr on Main through a job that skips a null pr, whereas onAdShowed
        // calls pr on the caller's thread.
        AdsUtils.launchOn(co.uiScope, Dispatchers.Main, AdShowFailNotifyJob(pr, error))
        AdTracker.trackAdShow("widget", "show_failed", screen, Pair("error_code", error.code.toString()), Pair("message", error.message))
        IKWidgetAdViewCore.log("loadAdCoreB1", AdDetailLogMessage(adFormat, 5, screen, error))
    }

    override fun onAdShowed() {
        co.isAdShowed = true
        co.isBackupLoading = false
        pr?.onAdShowed()
        AdTracker.trackAdShow("widget", "showed", screen)
        IKWidgetAdViewCore.log("loadAdCoreB1", AdLogMessage(adFormat, screen, 5))
    }
}
