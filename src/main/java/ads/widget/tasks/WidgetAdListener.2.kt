package ads.widget.tasks

import adlistener.AdListener2
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Dispatchers

/**
 * Show callback that casts pr by kind; a kind that does not match the real type of pr throws
 * ClassCastException on the first event.
 */
class WidgetAdListener(
    val co: IKWidgetAdViewCore,
    val pr: AdListener2,
    val screen: String,
    // 0: pr is a ReloadTodayDataAction, otherwise a WidgetAdCallback
    val kind: Int
) : AdShowCallback2 {

    override fun onAdClick() {
        when (kind) {
            // Kind 0 forwards clicks on the Main dispatcher so the listener runs on the UI thread.
            0 -> AdsUtils.launchOn(co.uiScope, Dispatchers.Main, ViewAdClickJob(pr as ReloadTodayDataAction))
            else -> {
                AdsUtils.launchOn(co.uiScope, Dispatchers.Main, WidgetAdClickJob(pr as WidgetAdCallback))
                return
            }
        }
    }

    override fun onAdShowFail(error: IKAdError) {
        when (kind) {
            0 -> {
                // Kind 0 treats a show failure as a collapse banner failure and starts a backup
                // load for the same screen.
                val format = IKAdFormat.BANNER_COLLAPSE
                IKWidgetAdViewCore.showLog("loadAdCoreB1", AdLogMessage(format, screen, 0))
                // Flags are reset before the backup job is launched so it starts from a not-shown,
                // backup-loading state.
                co.isAdShowed = false
                co.isBackupLoading = true
                co.isPrimaryAdShowed = false
                AdsUtils.launchOn(co.adScope, Dispatchers.Main, BannerLoadShowJob(co, pr as ReloadTodayDataAction, format, screen))
                AdTracker.trackAdShow("banner_collapse", "show_failed", screen, Pair("error_code", error.code.toString()), Pair("message", error.message))
            }
            else -> {
                // Any other kind hands the failure to WidgetAdCallback, which clears the backup
                // flag itself.
                AdsUtils.launchOn(co.uiScope, Dispatchers.Main, WidgetShowFailJob(pr as WidgetAdCallback, error))
                AdTracker.trackAdShow("banner_collapse", "show_failed", screen, Pair("error_code", error.code.toString()), Pair("message", error.message))
            }
        }
    }

    override fun onAdShowed(ad: IKSdkBaseLoadedAd) {
        when (kind) {
            // Showed events use launchBlock instead of launchOn with Main, unlike clicks and
            // failures.
            0 -> AdsUtils.launchBlock(co.uiScope, ShowedAdJob(co, ad, pr as ReloadTodayDataAction))
            else -> {
                AdsUtils.launchBlock(co.uiScope, WidgetShowedJob(co, ad, pr as WidgetAdCallback))
                return
            }
        }
    }
}
