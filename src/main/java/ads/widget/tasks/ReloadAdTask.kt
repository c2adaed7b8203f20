package ads.widget.tasks

import androidx.recyclerview.widget.r0_2
import com.google.ik_sdk.analytics.k_2
import com.google.ik_sdk.util.g_2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Dispatchers
import logging.CommonLogMessages
import com.google.ik_sdk.util.invertedFlagSuspend

/**
 * Tải lại quảng cáo widget.
 */
internal class ReloadAdTask(
    private val core: IKWidgetAdViewCore,
) {

    /**
     * Same premium gate as the first load, but the failure goes to core.s instead of listener r.
     */
    suspend fun run() {
        val canShowAds = invertedFlagSuspend()
        if (!canShowAds) {
            IKWidgetAdViewCore.c("reCallLoadAd", CommonLogMessages.RECALL_USER_PREMIUM)
            core.s?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            return
        }
        // Marks the event with recall_ad=yes so a reload can be told apart from the first pre_show
        // for the same screen core.k.
        k_2.a(
            "widget",
            "pre_show",
            core.k,
            Pair("recall_ad", "yes"),
        )
        // Pins the block to Dispatchers.Main because its listener callbacks touch the view.
        g_2.a(
            core.getUiScope(),
            Dispatchers.Main,
            RecallAdBlock(
                core,
                r0_2(core, 1),
            ),
        )
    }
}
