/*
 * Re-shows a widget ad on this view after three checks in order: the view is not GONE, a
 * banner-widget detail exists for screenName, and that detail is enabled. Each failed check sends
 * its own error code to the given relay and stops. The detail's adFormat then picks one of five
 * branches. Each branch logs a pre_show event tagged recall_ad=yes, then hands the view, the
 * detail and an AdEventRouter wrapping the relay to the matching show call. If adFormat matches no
 * branch, the function returns without any callback or event.
 */
package ads.widget.tasks

import android.view.View
import androidx.recyclerview.widget.WidgetAdListenerRelay
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.banner2.AdNetworkHub
import com.google.ik_sdk.j.BannerController
import com.google.ik_sdk.banner2.InlineAdLoader
import com.google.ik_sdk.nativead.AdNetworkRouter
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.async

internal suspend fun IKWidgetAdViewCore.recallShow(adListener: WidgetAdListenerRelay) {
    if (visibility == View.GONE) {
        adListener.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
        return
    }

    // The lookup runs in adScope via async and is awaited at once, so this coroutine suspends
    // until it finishes; a null result means no detail for screenName and ends with
    // NO_SCREEN_ID_AD.
    val prodWidget = adScope.async { getWidgetBannerApiResult(screenName) }.await()
        ?: run {
            adListener.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return
        }

    // enable is compared to true, so both null and false count as disabled and end with
    // DISABLE_SHOW.
    if (prodWidget.enable != true) {
        adListener.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        return
    }

    when (prodWidget.adFormat) {
        IKAdFormat.BANNER.value -> {
            // The banner branch is the only one that passes isReload = true; the native branches
            // pass isRefresh = true instead.
            AdTracker.trackAdShow(
                adFormat = "banner",
                adStatus = "pre_show",
                screen = screenName,
                "recall_ad" to "yes"
            )
            // The last argument of AdEventRouter differs per branch: 0 banner, 1
            // inline/MREC, 2 collapse, 3 native, 4 native banner.
            BannerController.showAd(
                screen = screenName,
                adView = this@recallShow,
                itemAds = prodWidget,
                callback = AdEventRouter(this@recallShow, adListener, 0),
                isReload = true
            )
        }

        IKAdFormat.BANNER_INLINE.value, IKAdFormat.MREC.value -> {
            AdTracker.trackAdShow(
                adFormat = "banner_inline",
                adStatus = "pre_show",
                screen = screenName,
                "recall_ad" to "yes"
            )
            AdNetworkHub.showBannerInline(
                screen = screenName,
                adView = this@recallShow,
                itemAds = prodWidget,
                callback = AdEventRouter(this@recallShow, adListener, 1),
            )
        }

        IKAdFormat.BANNER_COLLAPSE.value -> {
            AdTracker.trackAdShow(
                adFormat = "banner_collapse",
                adStatus = "pre_show",
                screen = screenName,
                "recall_ad" to "yes"
            )
            // Collapse is the only branch that calls prepare() first; neither it nor the inline
            // show takes a refresh flag.
            AdDataRepository.prepare()
            InlineAdLoader.showBannerCollapse(
                screen = screenName,
                adView = this@recallShow,
                itemAds = prodWidget,
                callback = AdEventRouter(this@recallShow, adListener, 2),
            )
        }

        IKAdFormat.NATIVE.value -> {
            AdTracker.trackAdShow(
                adFormat = "native",
                adStatus = "pre_show",
                screen = screenName,
                "recall_ad" to "yes"
            )
            // mAdLayout is used when set; otherwise defaultAdLayout() is tried, and null from both
            // is treated as a missing layout.
            val ikAdLayout = mAdLayout ?: defaultAdLayout()
            if (ikAdLayout == null) {
                val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                // Here the relay hears the failure before the show_failed event is logged, and
                // that event adds error_code and message to the recall_ad tag.
                adListener.onAdShowFail(error)
                AdTracker.trackAdShow(
                    adFormat = "native",
                    adStatus = "show_failed",
                    screen = screenName,
                    "recall_ad" to "yes",
                    "error_code" to error.code.toString(),
                    "message" to error.message
                )
                return
            }

            // Caching the resolved layout lets later recalls reuse it without calling
            // defaultAdLayout() again.
            mAdLayout = ikAdLayout

            AdNetworkRouter.instance.showNative(
                screenId = screenName, widgetContainer = this@recallShow, adLayout = ikAdLayout,
                prodWidget = prodWidget,
                adListener = AdEventRouter(this@recallShow, adListener, 3),
                isRefresh = true
            )
        }

        IKAdFormat.NATIVE_BANNER.value -> {
            // NATIVE_BANNER logs its events under the native format name, so in tracking it looks
            // the same as NATIVE; only the router tag 4 differs.
            AdTracker.trackAdShow(
                adFormat = "native",
                adStatus = "pre_show",
                screen = screenName,
                "recall_ad" to "yes"
            )
            // Same layout fallback and failure path as the NATIVE branch, so a change to one
            // should be mirrored in the other.
            val ikAdLayout = mAdLayout ?: defaultAdLayout()
            if (ikAdLayout == null) {
                val error = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                adListener.onAdShowFail(error)
                AdTracker.trackAdShow(
                    adFormat = "native",
                    adStatus = "show_failed",
                    screen = screenName,
                    "recall_ad" to "yes",
                    "error_code" to error.code.toString(),
                    "message" to error.message,
                )
                return
            }
            mAdLayout = ikAdLayout

            AdNetworkRouter.instance.showNative(
                screenId = screenName, widgetContainer = this@recallShow, adLayout = ikAdLayout,
                prodWidget = prodWidget,
                adListener = AdEventRouter(this@recallShow, adListener, 4),
                isRefresh = true
            )
        }
    }
}
