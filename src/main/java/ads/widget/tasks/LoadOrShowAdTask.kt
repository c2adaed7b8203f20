package ads.widget.tasks

import com.google.ik_sdk.ads3.PremiumErrorScreenLogMessage
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.util.invertedFlagSuspend

/**
 * Tải hoặc hiển thị quảng cáo widget.
 */
internal class LoadOrShowAdTask(
    private val core: IKWidgetAdViewCore,
    private val screenName: String,
) {

    /**
     * Stops before any analytics event or scheduling when ads cannot be shown, so a premium user
     * gets only the failure callback.
     */
    suspend fun run() {
        val canShowAds = invertedFlagSuspend()
        if (!canShowAds) {
            IKWidgetAdViewCore.log("loadAd", PremiumErrorScreenLogMessage(screenName))
            // The failure reaches showListener only if it is set; with showListener null the premium check just
            // logs and returns.
            core.showListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        AdTracker.trackAdShow(
            "widget",
            "pre_show",
            screenName,
        )
        // Runs on the core's UI scope, so the reload work is tied to that scope's lifetime.
        AdsUtils.launchBlock(core.getUiScope(),
            ScopeBlock1(core, ReloadTodayDataAction(core, screenName, 0), screenName)
        )
    }
}
