package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdListenerRelay
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Dispatchers
import com.google.ik_sdk.util.invertedFlagSuspend

/**
 * Tải lại quảng cáo widget.
 */
internal class ReloadAdTask(
    private val core: IKWidgetAdViewCore,
) {

    /**
     * Same premium gate as the first load, but the failure goes to core.recallListener instead of showListener.
     */
    suspend fun run() {
        val canShowAds = invertedFlagSuspend()
        if (!canShowAds) {
            IKWidgetAdViewCore.log("reCallLoadAd", MessageSelector.SHOW_FAIL_MESSAGE)
            core.recallListener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        // Marks the event with recall_ad=yes so a reload can be told apart from the first pre_show
        // for the same screen core.screenName.
        AdTracker.trackAdShow(
            "widget",
            "pre_show",
            core.screenName,
            Pair("recall_ad", "yes"),
        )
        // Pins the block to Dispatchers.Main because its listener callbacks touch the view.
        AdsUtils.launchOn(
            core.getUiScope(),
            Dispatchers.Main,
            RecallAdBlock(
                core,
                WidgetAdListenerRelay(core, 1),
            ),
        )
    }
}

/** The widget's reload of a loaded view (loadAdWithRetryLambda): the recall above. */
internal suspend fun reloadAdTask(core: IKWidgetAdViewCore) = ReloadAdTask(core).run()
