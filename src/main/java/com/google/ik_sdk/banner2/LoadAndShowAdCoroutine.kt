/*
 * Picks one ad adapter for a widget and runs its load-and-show while holding the mutex from
 * AdNetworkHub.getLoadMutex; the finally block releases it even on failure or cancellation. run
 * takes the best candidate from AdNetworkHub.fetchAdPriorities and maps its network string to an
 * adapter. It hands AdNetworkHub.loadAndShowAd a child job that ends only when cancelled, then
 * joins it, so the lock stays held until that job is cancelled. With no candidate, or no adapter
 * for its network, AdNetworkHub.loadAndShowBackupAd runs instead.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.nativead.AdEventForwarder2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

internal class LoadAndShowAdCoroutine(
  private val widgetDto: IKSdkProdWidgetDetailDto,
  private val adaptiveRequested: Boolean,
  private val showCallback2: AdShowCallback2?,
  private val screenId2: String,
  private val adView2: IKWidgetAdViewCore,
  private val loadParams2: AdEventForwarder2,
  private val fullWidthRequested: Boolean
) {

    /**
     * Being an extension on CoroutineScope makes the launched job a child of the caller's scope,
     * so cancelling that scope also ends the wait on the job.
     */
    suspend fun CoroutineScope.run() {
        val mutex = AdNetworkHub.getLoadMutex()
        mutex.lock(null)
        try {
            // 1. Tìm adapter phù hợp
            val adInfo = AdNetworkHub.fetchAdPriorities(widgetDto.adSize, adaptiveRequested)
            // The maximum is taken by ShowPriorityExtractor's value, then AdPriorityExtractor's.
            // For example, candidates with (2,1) and (2,5) give the second, and on a full tie the
            // first one found is kept.
            val bestAdapterSpec =
                adInfo.maxWithOrNull(
                    compareBy(
                        ShowPriorityExtractor,
                        AdPriorityExtractor
                    )
                )

            if (bestAdapterSpec != null) {
                // 2. Xác định adNetwork và adapter cụ thể
                var adNetworkValue = AdNetwork.AD_MOB
                val adapterInstance =
                    when (bestAdapterSpec.adNetwork) {
                        AdNetwork.AD_MOB.value -> AdNetworkHub.getAdMobAdapter()
                        AdNetwork.AD_MANAGER.value -> {
                            adNetworkValue = AdNetwork.AD_MANAGER
                            AdNetworkHub.getAdManagerAdapter()
                        }
                        AdNetwork.AD_MAX.value -> {
                            adNetworkValue = AdNetwork.AD_MAX
                            AdNetworkHub.getMaxAdapter()
                        }
                        AdNetwork.AD_FAIR_BID.value -> {
                            adNetworkValue = AdNetwork.AD_FAIR_BID
                            AdNetworkHub.getFairBidAdapter()
                        }
                        else -> null
                    }
                // Reached when the network string matched none of the branches or the matching
                // getter returned null.
                if (adapterInstance != null) {
                    // 3. Tạo Job để load/show
                    val loadAndShow =
                        launch {
                            // Giữ coroutine này không complete cho tới khi bị cancel
                            awaitCancellation()
                        }
                    AdNetworkHub.loadAndShowAd(
                        adapterInstance,
                        screenId2,
                        adView2,
                        adNetworkValue,
                        loadParams2,
                        showCallback2,
                        widgetDto,
                        loadAndShow
                    )
                    // 4. Đợi Job kết thúc
                    loadAndShow.join()
                    // Logged only after the job is cancelled and join returns.
                    AdNetworkHub.logWithScreen(LoadAndShowFinishedMessage(), screenId2)
                } else {
                    AdNetworkHub.loadAndShowBackupAd(
                        adaptiveRequested,
                        showCallback2,
                        screenId2,
                        adView2,
                        loadParams2,
                        fullWidthRequested,
                        widgetDto
                    )
                }
            } else {
                AdNetworkHub.loadAndShowBackupAd(
                    adaptiveRequested,
                    showCallback2,
                    screenId2,
                    adView2,
                    loadParams2,
                    fullWidthRequested,
                    widgetDto
                )
            }
        } finally {
            mutex.unlock(null)
        }
    }
}

/**
 * The inline show's retry (BannerInlineAdListener): the load-and-show runs again for the screen,
 * with the caller's own callback, so the retry's answer is the one the caller hears.
 */
internal suspend fun CoroutineScope.retryInlineBanner(
    itemAds: IKSdkProdWidgetDetailDto,
    adaptive: Boolean,
    listener: AdShowCallback2?,
    screen: String,
    adView: IKWidgetAdViewCore,
    events: AdEventForwarder2,
    retryFlag: Boolean
) = with(LoadAndShowAdCoroutine(itemAds, adaptive, listener, screen, adView, events, retryFlag)) { run() }
