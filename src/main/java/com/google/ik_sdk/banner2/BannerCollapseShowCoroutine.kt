/*
 * Loads a collapsible banner for one screen by trying AdMob and Ad Manager units in turn until one
 * load reports success. run first checks invertedFlagSuspend and the application context, and
 * reports USER_PREMIUM or CONTEXT_NOT_VALID to the raw show callback. It then wraps that callback
 * in CollapseBannerCallback together with an AdEventLogger. Ad units come from
 * InlineAdLoader.awaitReward; they are flattened into (network, show priority, unit) triples and
 * sorted on Dispatchers.Default. Each unit then goes to InlineAdLoader.loadBannerCollapse with the
 * loader for its network. After the wrapper exists, each path that ends without a success reports
 * NO_AD_FROM_SERVER once through it.
 */
package com.google.ik_sdk.banner2

import app.ads.AppContextHolder
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.ik_sdk.util.invertedFlagSuspend

internal class BannerCollapseShowCoroutine(
    private val showCallback: AdShowCallback2?,
    private val adView: IKWidgetAdViewCore,
    private val widgetDto: IKSdkProdWidgetDetailDto,
    private val screenId: String
) {

    /**
     * The order matters: the premium check and the context check fail through the raw showCallback
     * before any wrapper exists, and every later failure goes through CollapseBannerCallback.
     */
    suspend fun run() {
        if (!invertedFlagSuspend()) {
            showCallback?.onAdShowFail(
                IKAdError(IKSdkErrorCode.USER_PREMIUM)
            )
            AdLogger.log("IKBannerCollapseC", { "banner_show_collapsibleFullScreen_ error_ UserPremium" })
            return
        }
        val context = WeakReference(AppContextHolder.instance?.applicationContext).get() ?: run {
            showCallback?.onAdShowFail(
                IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID)
            )
            AdLogger.log("IKBannerCollapseC", { "banner_show_collapsibleFullScreen_ error_ context not valid" })
            return
        }
        AdLogger.log("IKBannerCollapseC", { "banner_handleCollapsibleScreenAds_ loading collapse banner, widgetDto = $widgetDto" })
        // One AdEventLogger is shared: it sits inside the wrapper and is also passed to every load
        // attempt, while each attempt gets its own DelegatingAdListener over the same wrapper.
        val baseLoadParams = AdEventLogger(showCallback)
        val callback = CollapseBannerCallback(
            callback = showCallback,
            adKey = screenId,
            widgetDto = widgetDto,
            adViewCore = adView,
            loadParams = baseLoadParams
        )
        // A null result, or a result with no AdMob or Ad Manager adapters, ends here; adapters of
        // other networks are dropped before sorting.
        val baseDto = InlineAdLoader.awaitReward()
        val adUnits = baseDto?.adapters
            ?.filter { it.adNetwork == AdNetwork.AD_MANAGER.value || it.adNetwork == AdNetwork.AD_MOB.value }

        if (adUnits == null || adUnits.isEmpty()) {
            callback.onAdShowFail(
                IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
            )
            AdLogger.log("IKBannerCollapseC", { "banner_handleCollapsibleScreenAds_ no ad data from server" })
            return
        }

        val sortedAdUnits = withContext(Dispatchers.Default) {
            // Every unit as (network, its adapter's show priority, unit), by show priority, then ad priority.
            adUnits.flatMap { adapter -> adapter.adData.orEmpty().map { Triple(adapter.adNetwork ?: "", adapter.showPriority, it) } }
                .sortedWith(AdPriorityComparator(AdEntryComparator()))
        }
        // Adapters can pass the filter yet have null or empty adData, which leaves nothing to try.
        if (sortedAdUnits.isEmpty()) {
            callback.onAdShowFail(
                IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
            )
            AdLogger.log("IKBannerCollapseC", { "banner_handleCollapsibleScreenAds_ no ad after retry" })
            return
        }

        // Units are tried in sorted order, and the loop stops at the first load that returns true.
        // For example, two AdMob units and one Ad Manager unit give at most three attempts, and
        // failure is reported once only if all three return false.
        var isSuccess = false
        for ((adNetwork, _, adUnit) in sortedAdUnits) {
            AdLogger.log("IKBannerCollapseC", { "banner_handleCollapsibleScreenAds_ loadBannerCollapse" })

            isSuccess = when (adNetwork) {
                AdNetwork.AD_MOB.value -> {
                    InlineAdLoader.loadBannerCollapse(
                        context = context,
                        adUnit = adUnit,
                        widgetDto = widgetDto,
                        adLoaderNetWork = InlineAdLoader.adMobBannerLoader,
                        showCallback = baseLoadParams,
                        loadParams = DelegatingAdListener(callback),
                        adViewCore = adView,
                        screenId = screenId
                    )
                }

                AdNetwork.AD_MANAGER.value -> {
                    InlineAdLoader.loadBannerCollapse(
                        context = context,
                        adUnit = adUnit,
                        widgetDto = widgetDto,
                        adLoaderNetWork = InlineAdLoader.adManagerBannerLoader,
                        showCallback = baseLoadParams,
                        loadParams = DelegatingAdListener(callback),
                        adViewCore = adView,
                        screenId = screenId
                    )
                }

                else -> {
                    IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
                    AdLogger.log("IKBannerCollapseC", { "banner_handleCollapsibleScreenAds_ no data to load ad" })
                    false
                }
            }
            if (isSuccess) {
                break
            }
        }

        if (isSuccess.not()) {
            callback.onAdShowFail(
                IKAdError(IKSdkErrorCode.NO_AD_FROM_SERVER)
            )
            AdLogger.log("IKBannerCollapseC", { "banner_handleCollapsibleScreenAds_ retry but no ad" })
        }
    }
}
