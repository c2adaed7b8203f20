/*
 * Picks one ad network and shows a widget ad on it while holding AdNetworkRouter's show lock. It
 * takes the loaded entry with the lowest showPriority, then the lowest adPriority, and maps its
 * network to the AdMob, Ad Manager or MAX adapter. With an adapter, it hands a preload-delay job
 * to showOnNetwork, waits for that job, then releases the unit. Without one, it reports failure or
 * goes through handleNoValidAds.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

internal class ShowAdsByNetworkCoroutine(
    private val adDetail: IKSdkProdWidgetDetailDto,
    private val adBuilder: AdEventForwarder2,
    private val showOptions: ShowListenerWrapper,
    private val callback: AdShowCallback2,
    private val widgetView: IKWidgetAdViewCore,
    private val widgetLayout: IkmWidgetAdLayout,
    private val adUnitName: String,
    private val showFallback: Boolean,
    private val retryOnFail: Boolean,
    private val useBackup: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lock covers the join below, so a second invocation waits until this job ends and the
        // unit is released.
        AdNetworkRouter.showLock.withLock {
            // Chuẩn bị các giá trị cần thiết
            val loadedAds = AdNetworkRouter.loadAds(
                isFirst = showFallback
            )

            // Chọn mạng đứng đầu theo showPriority, rồi theo adPriority
            val firstPriority = loadedAds.minWithOrNull(
                compareBy(
                    SdkShowPriorityMapper,
                    SdkAdPriorityMapper
                )
            )

            // Stays null when nothing was loaded, when the network matches none of the three
            // branches, or when the adapter is not a NetworkShowHandler.
            val actionTask: NetworkShowHandler?
            var displayName = AdNetwork.AD_MOB
            // The match uses each enum's value; displayName starts as AD_MOB, so the AdMob branch
            // leaves it alone.
            when (firstPriority?.adNetwork) {
                AdNetwork.AD_MOB.value -> {
                    actionTask = AdNetworkRouter.getAdMobAdapter() as? NetworkShowHandler
                }

                AdNetwork.AD_MANAGER.value -> {
                    displayName = AdNetwork.AD_MANAGER
                    actionTask = AdNetworkRouter.getManagerAdapter() as? NetworkShowHandler
                }

                AdNetwork.AD_MAX.value -> {
                    displayName = AdNetwork.AD_MAX
                    actionTask = AdNetworkRouter.getMaxAdapter() as? NetworkShowHandler
                }

                else -> {
                    actionTask = null
                }
            }

            if (actionTask != null) {
                // This job's end decides when this call moves on to the release step.
                val coroutine = scope.launch { preloadDelay() }

                AdNetworkRouter.showOnNetwork(
                    widgetAdCall = actionTask,
                    adNetworkNames = adUnitName,
                    adNetworkWidget = widgetView,
                    adLayoutCustomizer = widgetLayout,
                    adNetworkTypes = displayName,
                    eventListener = adBuilder,
                    showCallback = showOptions,
                    adUtil = adDetail,
                    coroutine = coroutine,
                )

                try {
                    coroutine.join()
                } finally {
                    // The finally block still releases the unit when the join is cancelled.
                    AdNetworkRouter.release(SilentLoadListener(), adUnitName)
                }
            } else {
                // không tìm thấy mạng hợp lệ để hiển thị
                if (!showFallback) {
                    // A null delegate means the failure is reported nowhere.
                    showOptions.delegate?.onAdShowFail(
                        IKAdError(code = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW)
                    )
                } else {
                    // The mutable box is shared with WidgetShowRetryListener, so count changes
                    // made across retries stay visible.
                    val retryCounter = Ref.IntRef().apply { element = 1 }
                    val retryListener = WidgetShowRetryListener(
                        showOptions,
                        adUnitName,
                        retryOnFail,
                        retryCounter,
                        widgetView,
                        widgetLayout,
                        adDetail,
                        useBackup
                    )

                    // The retry listener stands in for showOptions here, so later outcomes pass
                    // through it.
                    AdNetworkRouter.handleNoValidAds(
                        IKAdError(code = IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW),
                        adDetail,
                        adBuilder,
                        retryListener,
                        widgetView,
                        widgetLayout,
                        adUnitName
                    )
                }
            }
        }
    }
}
