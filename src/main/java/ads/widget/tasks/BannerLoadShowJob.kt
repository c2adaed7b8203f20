/*
 * Picks a backup widget configuration for a placement and routes showing to the loader that
 * matches the configured format, reporting outcomes through a WidgetAdCallback built around the
 * caller's listener. The work only happens when invertedFlagSuspend() returns true; otherwise the
 * caller's own listener is told directly, which skips the wrapper's flag resets and tracking. In
 * the true branch the job resolves the detail, stores the screen name in co.backupScreen, checks
 * visibility, presence and the enable flag in that order, and only then dispatches on the detail's
 * format string.
 */
package ads.widget.tasks

import adlistener.AdListener2
import adlog.AdDetailLogMessage
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.banner2.AdNetworkHub
import com.google.ik_sdk.j.BannerController
import com.google.ik_sdk.banner2.InlineAdLoader
import com.google.ik_sdk.nativead.AdNetworkRouter
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.pub.IKNativeTemplate
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.google.ik_sdk.util.invertedFlagSuspend

class BannerLoadShowJob(
    val co: IKWidgetAdViewCore,
    val listener: AdListener2?,
    val adFormat: IKAdFormat,
    val placement: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val widgetDetail: IKSdkProdWidgetDetailDto?
        // When ads are not enabled for the user, the backup widget reports USER_PREMIUM
        if (invertedFlagSuspend()) {
            // A placement-specific key is tried before the shared backup key: for placement "home"
            // and MREC, "home_bup_inline" is looked up first, then "backup_banner_inline". A null
            // repository instance yields no detail, and formats other than the three listed get
            // none, so they end in NO_SCREEN_ID_AD.
            when (adFormat) {
                IKAdFormat.BANNER_INLINE,
                IKAdFormat.MREC -> {
                    val format = "_bup_inline"
                    val port = AdDataRepository.Companion.getInstance()
                    widgetDetail = port?.findWidgetDetail(placement + format)
                        ?: run {
                            val pc = AdDataRepository.Companion.getInstance()
                            pc?.findWidgetDetail("backup_banner_inline")
                        }
                }
                IKAdFormat.BANNER_COLLAPSE -> {
                    val format = "_bup_cl"
                    val port = AdDataRepository.Companion.getInstance()
                    widgetDetail = port?.findWidgetDetail(placement + format)
                        ?: run {
                            val pc = AdDataRepository.Companion.getInstance()
                            pc?.findWidgetDetail("backup_banner_cl")
                        }
                }
                else -> {
                    widgetDetail = null
                }
            }
            // Without a detail the screen name falls back to "backup_banner", and that name is
            // what gets tracked and reported for the failure below.
            val adPlacement = widgetDetail?.let { it.screenName } ?: "backup_banner"
            IKWidgetAdViewCore.log("loadAdCoreB1", AdLogMessage(adFormat, adPlacement, 2))
            // This is set before any failure check, so backupScreen changes even when showing
            // fails.
            co.backupScreen = adPlacement
            AdTracker.trackAdShow("widget", "pre_show", adPlacement)
            val listenerWrapper = WidgetAdCallback(co, listener, adPlacement, adFormat)
            val visibility = co.visibility
            // The checks run in order: a visibility of 8 wins over a missing detail, which wins
            // over a disabled one. Each failure goes through the wrapper, so co's flags are reset.
            if (visibility == 8) {
                listenerWrapper.onAdShowFail(IKAdError(IKSdkErrorCode.VIEW_GROUP_NOT_VISIBLE))
            } else if (widgetDetail == null) {
                listenerWrapper.onAdShowFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            } else {
                // A null enable counts as disabled and ends in DISABLE_SHOW.
                if (widgetDetail.enable == true) {
                    val adViewLayout = co.adViewLayout
                    // Existing children are cleared for every enabled detail, including formats
                    // that end in the fallback branch.
                    adViewLayout?.removeAllViews()
                    IKWidgetAdViewCore.log("loadAdCoreB1", AdDetailLogMessage(adFormat, 4, adPlacement, widgetDetail))
                    // Dispatch follows the detail's format string, not the requested adFormat, and
                    // updateAdFormat aligns co with it: an MREC request whose detail says banner
                    // is shown as BANNER.
                    if (widgetDetail.adFormat == IKAdFormat.BANNER.value) {
                        IKWidgetAdViewCore.updateAdFormat(co, IKAdFormat.BANNER)
                        AdTracker.trackAdShow("banner", "pre_show", adPlacement)
                        val callback = WidgetAdListener(co, widgetDetail, listenerWrapper, adPlacement, 0)
                        BannerController.showAd(adPlacement, co, widgetDetail, callback)
                    } else {
                        val format = IKAdFormat.BANNER_INLINE
                        // Inline and MREC details share the inline path in the else branch below;
                        // every other format goes through this chain.
                        if (!(widgetDetail.adFormat == format.value) && !(widgetDetail.adFormat == IKAdFormat.MREC.value)) {
                            if (widgetDetail.adFormat == IKAdFormat.BANNER_COLLAPSE.value) {
                                IKWidgetAdViewCore.updateAdFormat(co, IKAdFormat.BANNER_COLLAPSE)
                                AdTracker.trackAdShow("banner_collapse", "pre_show", adPlacement)
                                InlineAdLoader.showBannerCollapse(adPlacement, co, widgetDetail, WidgetAdListener(co, listenerWrapper, adPlacement, 1))
                            } else if (widgetDetail.adFormat == IKAdFormat.NATIVE.value) {
                                // The native path goes straight to showNativeAd, with no format
                                // update or pre_show tracking here.
                                IKWidgetAdViewCore.showNativeAd(co, adPlacement, listenerWrapper, widgetDetail)
                            } else {
                                val navKey = IKAdFormat.NATIVE_BANNER
                                if (widgetDetail.adFormat == navKey.value) {
                                    IKWidgetAdViewCore.updateAdFormat(co, IKAdFormat.NATIVE_BANNER)
                                    AdTracker.trackAdShow("native", "pre_show", adPlacement)
                                    // The banner template is set before a layout is picked, and
                                    // the chosen layout is written back to mAdLayout so later
                                    // shows reuse it.
                                    co.setNativeTemplate(IKNativeTemplate.BANNER_LAYOUT)
                                    var adLayout: IkmWidgetAdLayout? = co.mAdLayout
                                    if (adLayout == null) {
                                        adLayout = co.defaultAdLayout()
                                    }
                                    if (adLayout != null) {
                                        co.mAdLayout = adLayout
                                        val router = AdNetworkRouter.instance
                                        val callback = WidgetAdListener(co, widgetDetail, listenerWrapper, adPlacement, 2)
                                        router.showNative(adPlacement, co, adLayout, widgetDetail, callback)
                                    } else {
                                        // With no layout the failure is tracked as a native
                                        // show_failed here and again as a widget show_failed by
                                        // the wrapper.
                                        val err = IKAdError(IKSdkErrorCode.VIEW_GROUP_NULL)
                                        AdTracker.trackAdShow("native", "show_failed", adPlacement, Pair("error_code", err.code.toString()), Pair("message", err.message))
                                        listenerWrapper.onAdShowFail(err)
                                    }
                                } else {
                                    IKWidgetAdViewCore.log("loadAdCoreB1", AdLogMessage(adFormat, adPlacement, 3))
                                    // Unrecognised formats go to AdsUtils.launchOn on co.uiScope
                                    // with the Main dispatcher, given a lambda that builds a
                                    // WidgetFallbackJob around the wrapper.
                                    AdsUtils.launchOn(co.uiScope, Dispatchers.Main) { WidgetFallbackJob(listenerWrapper) }
                                }
                            }
                        } else {
                            IKWidgetAdViewCore.updateAdFormat(co, IKAdFormat.BANNER_INLINE)
                            AdTracker.trackAdShow("banner_inline", "pre_show", adPlacement)
                            val callback = WidgetAdListener(co, widgetDetail, listenerWrapper, adPlacement, 1)
                            AdNetworkHub.showBannerInline(adPlacement, co, widgetDetail, callback)
                        }
                    }
                } else {
                    listenerWrapper.onAdShowFail(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
                }
            }
        } else {
            IKWidgetAdViewCore.log("loadAdCoreB1", AdLogMessage(adFormat, placement, 1))
            listener?.onAdShowFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        }
    }
}
