/*
 * Implements AdShowCallback2 for widget ads and sends each of its three callbacks down a path
 * chosen by how the listener was built. The collapse constructor sets collapseKind, which sends
 * every callback through the private collapse methods; the other two constructors route by adType.
 * Listener work moves onto the widget's coroutine scopes: uiScope for notifications and adScope
 * for the backup load. Clicks and failures run on the main dispatcher, while shows go through
 * launchBlock. Each show-fail branch also records a show_failed event with AdTracker, tagged with
 * a format name, the screen, the error code as text and the message. Successful shows outside the
 * collapse path also pass detail to the widget through onWidgetShowed.
 */
package ads.widget.tasks

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdsUtils
import kotlinx.coroutines.Dispatchers

/**
 * Forwards the show callbacks of a widget ad to [presenter] on the main dispatcher.
 * [adType] selects the format handled and reported: 0 banner, 1 inline banner, 2 native,
 * 3 (the default) native with any [AdListener2].
 * Built from a collapse banner (the constructor with an [AdListener2] and a kind), the callbacks go
 * the collapse way instead: kind 0 with a ReloadTodayDataAction, any other with a WidgetAdCallback.
 */
class WidgetAdListener private constructor(
    private val widget: IKWidgetAdViewCore,
    private val screen: String,
    private val presenter: Any,
    private val detail: IKSdkProdWidgetDetailDto?,
    private val collapseKind: Int?
) : AdShowCallback2 {

    /**
     * Leaves adType at 3 and requires a non-null detail, so onAdShowed's else branch can read
     * detail!! without throwing.
     */
    constructor(
        widget: IKWidgetAdViewCore,
        screen: String,
        presenter: AdListener2,
        detail: IKSdkProdWidgetDetailDto
    ) : this(widget, screen, presenter, detail, null)

    /**
     * The parameter order differs from the other constructors, and that keeps the overloads apart.
     * Detail is null here and collapseKind is set, so every callback returns through a collapse
     * method before any detail!! is reached.
     */
    constructor(
        co: IKWidgetAdViewCore,
        pr: AdListener2,
        screen: String,
        // 0: pr is a ReloadTodayDataAction, otherwise a WidgetAdCallback
        kind: Int
    ) : this(co, screen, pr, null, kind)

    /**
     * These getters are read on every access. The AdListener2 cast holds for any presenter,
     * because every constructor takes an AdListener2.
     */
    private val co: IKWidgetAdViewCore get() = widget
    private val pr: AdListener2 get() = presenter as AdListener2
    /**
     * The collapse methods run only when collapseKind is non-null, so on those paths kind is
     * collapseKind; for example, 0 picks the ReloadTodayDataAction handling.
     */
    private val kind: Int get() = collapseKind ?: adType

    /**
     * Stays 3 unless the secondary constructor sets it, so the primary constructor always routes
     * every callback to the else branches, which accept any AdListener2.
     */
    private var adType = 3

    /**
     * Takes the widget's listener (the load's, or the backup's WidgetAdCallback) for branches 0, 1
     * and 2; any other adType falls to the else branches.
     */
    constructor(
        widget: IKWidgetAdViewCore,
        detail: IKSdkProdWidgetDetailDto,
        presenter: AdListener2,
        screen: String,
        adType: Int
    ) : this(widget, screen, presenter, detail, null) {
        // This body runs after the delegated constructor, which is where adType's initializer sets
        // 3, so the value passed here replaces that default.
        this.adType = adType
    }

    override fun onAdShowed(ad: IKSdkBaseLoadedAd) {
        // The collapse check has to come first, because the collapse constructor leaves detail
        // null and the detail!! calls below would throw for it.
        if (collapseKind != null) return collapseShowed(ad)
        // Branches 0, 1 and 2 all launch ViewShowedCoroutine; adType 3 and any other value use
        // WidgetShownJob. In each case onWidgetShowed is called directly after launchBlock
        // returns, outside the launched block.
        when (adType) {
            0 -> {
                val holder = presenter as AdListener2
                AdsUtils.launchBlock(widget.uiScope) {
                    ViewShowedCoroutine(widget, ad, holder)
                }
                // detail!! throws if detail is null; both non-collapse constructors take a
                // non-null detail.
                widget.onWidgetShowed(detail!!)
            }

            1 -> {
                val holder = presenter as AdListener2
                AdsUtils.launchBlock(widget.uiScope) {
                    ViewShowedCoroutine(widget, ad, holder)
                }
                widget.onWidgetShowed(detail!!)
            }

            2 -> {
                val holder = presenter as AdListener2
                AdsUtils.launchBlock(widget.uiScope) {
                    ViewShowedCoroutine(widget, ad, holder)
                }
                widget.onWidgetShowed(detail!!)
            }

            else -> {
                AdsUtils.launchBlock(widget.uiScope) {
                    WidgetShownJob(widget, ad, presenter as AdListener2)()
                }
                widget.onWidgetShowed(detail!!)
            }
        }
    }

    /**
     * Every branch tracks show_failed under a format name: 0 as banner, 1 as banner_inline, and 2
     * or any other value as native. For example, the default adType 3 is tracked as native.
     */
    override fun onAdShowFail(error: IKAdError) {
        if (collapseKind != null) return collapseShowFail(error)
        when (adType) {
            0 -> {
                val holder = presenter as AdListener2
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    showFailLambda(holder, error)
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
                // Unlike the other branches, this one does not notify the presenter of the error
                // here; it hands the presenter to the backup banner load instead.
                val format = IKAdFormat.BANNER_INLINE
                val holder = presenter as AdListener2
                // Resets the widget's show state and starts the backup widget for this screen
                IKWidgetAdViewCore.log("loadAdCoreB1") { "$format $screen" }
                // These flags are set before the backup is launched, so they already hold when
                // BannerLoadShowJob starts.
                widget.isAdShowed = false
                widget.isBackupLoading = true
                widget.isPrimaryAdShowed = false
                // Runs on adScope, not uiScope, unlike the other failure branches.
                AdsUtils.launchOn(widget.adScope, Dispatchers.Main) {
                    BannerLoadShowJob(widget, holder, format, screen)(this)
                }
                // The failure is still tracked, even though a backup load has been started.
                AdTracker.trackAdShow(
                    "banner_inline",
                    "show_failed",
                    screen,
                    "error_code" to "${error.code}",
                    "message" to error.message
                )
            }

            2 -> {
                val holder = presenter as AdListener2
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    showFailLambda(holder, error)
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
                // The cast to AdListener2 happens inside the launched block; every constructor
                // supplies an AdListener2, so it holds.
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    ReportShowFailJob(presenter as AdListener2, error)()
                }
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
     * Every non-collapse branch launches on uiScope with the main dispatcher and differs only in
     * which helper receives the click. For example, adType 1 uses BannerClickCoroutine, which
     * calls holder.onAdClick.
     */
    override fun onAdClick() {
        if (collapseKind != null) return collapseClick()
        when (adType) {
            0 -> {
                val holder = presenter as AdListener2
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    ViewClickJob(holder)()
                }
            }

            1 -> {
                val holder = presenter as AdListener2
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    BannerClickCoroutine(holder)
                }
            }

            2 -> {
                val holder = presenter as AdListener2
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    AdClickForwardJob(holder)(this)
                }
            }

            else -> {
                AdsUtils.launchOn(widget.uiScope, Dispatchers.Main) {
                    ClickNotifier(presenter as AdListener2)()
                }
            }
        }
    }

    private fun collapseClick() {
        when (kind) {
            // Kind 0 goes through ViewAdClickJob, which calls pr.onAdClick; any other kind casts
            // pr to WidgetAdCallback inside the launched block.
            0 -> AdsUtils.launchOn(co.uiScope, Dispatchers.Main) { ViewAdClickJob(pr) }
            else -> {
                AdsUtils.launchOn(co.uiScope, Dispatchers.Main) { WidgetAdClickJob(pr as WidgetAdCallback)() }
                return
            }
        }
    }

    private fun collapseShowFail(error: IKAdError) {
        when (kind) {
            0 -> {
                // Kind 0 mirrors adType 1 of onAdShowFail, but with the BANNER_COLLAPSE format and
                // a ReloadTodayDataAction presenter.
                val format = IKAdFormat.BANNER_COLLAPSE
                IKWidgetAdViewCore.log("loadAdCoreB1", AdLogMessage(format, screen, 0))
                co.isAdShowed = false
                co.isBackupLoading = true
                co.isPrimaryAdShowed = false
                // The job is passed as an argument instead of being built in a lambda, so it is
                // created, including the cast of pr, on the calling thread before launchOn runs.
                AdsUtils.launchOn(co.adScope, Dispatchers.Main, BannerLoadShowJob(co, pr as ReloadTodayDataAction, format, screen))
                // Both kinds track the failure as banner_collapse, with the error code turned into
                // a string.
                AdTracker.trackAdShow("banner_collapse", "show_failed", screen, Pair("error_code", error.code.toString()), Pair("message", error.message))
            }
            else -> {
                // The other kinds only forward the error to the WidgetAdCallback; they start no
                // backup and leave the widget flags unchanged.
                AdsUtils.launchOn(co.uiScope, Dispatchers.Main) { WidgetShowFailJob(pr as WidgetAdCallback, error)() }
                AdTracker.trackAdShow("banner_collapse", "show_failed", screen, Pair("error_code", error.code.toString()), Pair("message", error.message))
            }
        }
    }

    /**
     * Unlike the non-collapse show branches, this path never calls onWidgetShowed; detail is null
     * here.
     */
    private fun collapseShowed(ad: IKSdkBaseLoadedAd) {
        when (kind) {
            // ShowedAdJob is built eagerly as an argument, so the ReloadTodayDataAction cast is
            // evaluated before launchBlock is called.
            0 -> AdsUtils.launchBlock(co.uiScope, ShowedAdJob(co, ad, pr as ReloadTodayDataAction))
            else -> {
                AdsUtils.launchBlock(co.uiScope) { widgetShowedJob(co, ad, pr as WidgetAdCallback) }
                return
            }
        }
    }
}
