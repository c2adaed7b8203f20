/*
 * Runs the backup show of a collapsible banner as a suspend function on a coroutine scope. It
 * fetches the adapter config, picks one ad unit from it, chooses the AdMob or Ad Manager loader by
 * the adapter's network, and hands everything to that loader's loadAndShow. Any failed step logs,
 * reports the constructor's error to listener.onAdShowFail, and stops, so the loader is never
 * called. The instance carries all show inputs, so InlineAdLoader.showBackupAd can launch it
 * directly.
 */
package com.google.ik_sdk.banner2

import android.content.Context
import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.google.ik_sdk.util.AdConfig2
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope

internal class BannerCollapseShowCoroutine2(
    private val context: Context,
    private val label: IKAdError,
    private val widget: IKSdkProdWidgetDetailDto,
    private val trackingData: AdEventListener,
    private val listener: AdShowCallback2?,
    private val callback: IKWidgetAdViewCore,
    private val adNetworkTag: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = InlineAdLoader.fetchAdapter()
        // A missing adapter and a disabled adapter both end the same way.
        if (adapter == null || !adapter.enable) {
            listener?.onAdShowFail(label)
            AdLogger.log("IKBannerCollapseC", LoadBackupFailLog)
            return
        }
        // The default choice is the first unit not labelled "hyper". For example, with units [A
        // "x", B "hyper"], A is picked.
        var model = adapter.adData?.firstOrNull { it.label != "hyper" }
        val timerRunning = AdConfig2.timerRunning
        // While the timer runs and a collapse config is cached, the "hyper" unit replaces the
        // default, so B is picked in the same example. If there is no "hyper" unit, model becomes
        // null and the show fails, even when a non-hyper unit exists.
        if (timerRunning && InlineAdLoader.bannerCollapseDto != null) {
            model = adapter.adData?.firstOrNull { it.label == "hyper" }
        }
        if (model == null) {
            listener?.onAdShowFail(label)
            AdLogger.log("IKBannerCollapseC", LoadAndShowBackupFailMessage)
            return
        }
        val adNetwork = adapter.adNetwork
        // Only the two network strings map to a loader; any other value leaves provider null.
        val provider: AdNetworkLoader? = if (adNetwork == AdNetwork.AD_MOB.value) {
            InlineAdLoader.adMobBannerLoader
        } else if (adNetwork == AdNetwork.AD_MANAGER.value) {
            InlineAdLoader.adManagerBannerLoader
        } else {
            null
        }
        if (provider == null) {
            listener?.onAdShowFail(label)
            AdLogger.log("IKBannerCollapseC", LoadBackupNetworkLog)
            return
        }
        provider.loadAndShow(
            context,
            model,
            widget,
            callback,
            adNetworkTag,
            trackingData,
            listener
        )
    }
}
