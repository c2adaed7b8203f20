package ads.widget.tasks

import adlistener.AdListener
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.Dispatchers

/**
 * Forwards the show callbacks of a widget ad to [presenter] on the main dispatcher.
 * [adType] selects the format handled and reported: 0 banner, 1 inline banner, 2 native,
 * 3 (the default) native with any [AdListener].
 */
class WidgetAdListener(
    private val widget: IKWidgetAdViewCore,
    private val screen: String,
    private val presenter: AdListener,
    private val detail: IKSdkProdWidgetDetailDto
) : AdShowCallback {

    /**
     * Stays 3 unless the secondary constructor sets it, so the primary constructor always routes
     * every callback to the else branches, which accept any AdListener.
     */
    private var adType = 3

    /**
     * Takes a WidgetAdHolder, which is what lets the casts in branches 0, 1 and 2 succeed; any
     * other adType falls to the else branches.
     */
    constructor(
        widget: IKWidgetAdViewCore,
        detail: IKSdkProdWidgetDetailDto,
        presenter: WidgetAdHolder,
        screen: String,
        adType: Int
    ) : this(widget, screen, presenter, detail) {
        this.adType = adType
    }

    /**
     * Every branch launches its format's show job, then calls onWidgetShowed with detail.
     */
    override fun onAdShowed(ad: IKSdkBaseLoadedAd) {
        when (adType) {
            0 -> {
                val holder = presenter as WidgetAdHolder
                AdsUtils.launchBlock(widget.uiScope) {
                    BannerShowedJob(widget, ad, holder)
                }
                widget.onWidgetShowed(detail)
            }

            1 -> {
                val holder = presenter as WidgetAdHolder
                AdsUtils.launchBlock(widget.uiScope) {
                    ViewShowedCoroutine(widget, ad, holder)
                }
                widget.onWidgetShowed(detail)
            }

            2 -> {
                val holder = presenter as WidgetAdHolder
                AdsUtils.launchBlock(widget.uiScope) {
                    NativeAdShowedJob(widget, ad, holder)
                }
                widget.onWidgetShowed(detail)
            }

            else -> {
                AdsUtils.launchBlock(widget.uiScope) {
                    WidgetShownJob(widget, ad, presenter)
                }
                widget.onWidgetShowed(detail)
            }
        }
    }

    /**
     * Each branch notifies the presenter and records a show_failed event; error_code is sent as
     * text.
     */
    override fun onAdShowFail(error: IKAdError) {
        when (adType) {
            0 -> {
                val holder = presenter as WidgetAdHolder
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    ShowFailLambda(holder, error)
                }
                AdTracker.trackAdShow(
                    "banner",
                    "show_failed",
                    screen,
                    "error_code" to "${error.code}",
                    "message" to error.message
                )
            }

            1 -> {
                val format = IKAdFormat.BANNER_INLINE
                val holder = presenter as WidgetAdHolder
                // Resets the widget's show state and relaunches the load core for this screen
                IKWidgetAdViewCore.logDebug("loadAdCoreB1") { "$format $screen" }
                // These flags are set before the reload is launched, so they already hold when
                // AdShowFailJob starts.
                widget.isAdShowing = false
                widget.hasShowFailed = true
                widget.isAdLoaded = false
                // Runs on loadScope, not uiScope, unlike the other failure branches.
                AdsUtils.launchOn(widget.loadScope, Dispatchers.Main) {
                    AdShowFailJob(widget, holder, format, screen)
                }
                AdTracker.trackAdShow(
                    "banner_inline",
                    "show_failed",
                    screen,
                    "error_code" to "${error.code}",
                    "message" to error.message
                )
            }

            2 -> {
                val holder = presenter as WidgetAdHolder
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    NativeShowFailJob(holder, error)
                }
                AdTracker.trackAdShow(
                    "native",
                    "show_failed",
                    screen,
                    "error_code" to "${error.code}",
                    "message" to error.message
                )
            }

            else -> {
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    ReportShowFailJob(presenter, error)
                }
                // Reported under "native", the same as type 2.
                AdTracker.trackAdShow(
                    "native",
                    "show_failed",
                    screen,
                    "error_code" to "${error.code}",
                    "message" to error.message
                )
            }
        }
    }

    /**
     * Clicks are only forwarded here; no tracking event is recorded.
     */
    override fun onAdClick() {
        when (adType) {
            0 -> {
                val holder = presenter as WidgetAdHolder
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    ViewClickJob(holder)
                }
            }

            1 -> {
                val holder = presenter as WidgetAdHolder
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    BannerClickCoroutine(holder)
                }
            }

            2 -> {
                val holder = presenter as WidgetAdHolder
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    AdClickForwardJob(holder)
                }
            }

            else -> {
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    ClickNotifier(presenter)
                }
            }
        }
    }
}
