/*
 * Runs the banner show flow for a widget. It checks a suspending gate and the widget's visibility,
 * then records pre-show tracking for both widget and banner. Next it looks up the placement's
 * widget detail, falling back to an enabled default, and clears the ad and loading layouts. If the
 * detail is enabled, it hands the widget to BannerController.showAd. The first two failures go to
 * the widget's showListener, while the disabled case and controller events go through a
 * WidgetAdListenerRelay wrapped in an AdEventRouter.
 */
package ads.widget.tasks

import android.view.View
import androidx.recyclerview.widget.WidgetAdListenerRelay
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.j.BannerController
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.util.invertedFlagSuspend

internal class ShowWidgetBannerJob(
    private val widget: IKWidgetAdViewCore
) {
    suspend operator fun invoke() {
        // When invertedFlagSuspend returns false, the show stops with USER_PREMIUM, and a null
        // showListener leaves only the log entry.
        if (!invertedFlagSuspend()) {
            IKWidgetAdViewCore.log("loadSAWAd", MessageSelector(5))
            widget.showListener?.onAdShowFail(
                IKAdError(com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode.USER_PREMIUM)
            )
            return
        }

        // Only GONE is rejected, so an INVISIBLE widget carries on to the show.
        if (widget.visibility == View.GONE) {
            IKWidgetAdViewCore.log("loadSAWAd") { "showFail: " + com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE }
            widget.showListener?.onAdShowFail(
                IKAdError(com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE)
            )
            return
        }

        AdTracker.trackAdShow("widget", "pre_show", widget.screenName)
        AdTracker.trackAdShow("banner", "pre_show", widget.screenName)

        val listenerContainer = WidgetAdListenerRelay(widget, 0)
        val product = AdDataRepository.getInstance()
            ?.findWidgetDetailByFormat(IKAdFormat.BANNER, widget.screenName)
            // Fallback detail when nothing is configured for this placement
            ?: IKSdkProdWidgetDetailDto(
                widget.screenName,
                IKAdFormat.BANNER.value,
                enableBackup = false,
                enable = true,
            )
        // Both layouts are cleared before the enable check, so a disabled placement still leaves
        // the widget empty.
        widget.adViewLayout.removeAllViews()
        widget.loadingAdViewLayout.removeAllViews()

        // A null enable counts as disabled here, while the fallback detail is always enabled.
        if (product.enable != true) {
            listenerContainer.onAdShowFail(
                IKAdError(com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode.DISABLE_SHOW)
            )
            return
        }

        // The app asked for a loading placeholder (setEnableShimmer): it stands in the ad frame
        // until the shown banner replaces it.
        if (widget.shimmerEnabled) showShimmerJob(widget, IKAdFormat.BANNER)
        BannerController.showAd(
            widget.screenName,
            widget,
            product,
            AdEventRouter(widget, listenerContainer, 5),
        )
    }
}
