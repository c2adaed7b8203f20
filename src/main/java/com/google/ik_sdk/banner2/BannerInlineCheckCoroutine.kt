/*
 * Checks whether an inline banner can be preloaded for a screen and reports exactly one outcome to
 * listener. The guards run in order: inverted flag, application context, SDK adapters, widget
 * detail, enabled flag, then screen adapters. Each failing guard logs, reports its own
 * IKSdkErrorCode and returns early. Otherwise a load is started for each supported adapter, and a
 * CountDownLatch is awaited. The shared AtomicBoolean then chooses between onAdLoaded and loading
 * the backup ad through DelegatingLoadListener.
 */
package com.google.ik_sdk.banner2

import android.content.Context
import app.ads.AppContextHolder
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.ik_sdk.util.invertedFlagSuspend

internal suspend fun checkBannerInline(listener: AdLoadListener, screenName: String) {
    // A false result ends the check with USER_PREMIUM before the context or config is touched.
    if (!invertedFlagSuspend()) {
        AdLogger.log("BannerInlineController_", PreloadUserPremiumLog)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }
    // The WeakReference is dereferenced at once, so appContext is simply the current application
    // context, or null.
    val appContext: Context? = WeakReference(AppContextHolder.getCurrentContext()?.applicationContext).get()
    if (appContext == null) {
        AdLogger.log("BannerInlineController_", PreloadContextLog)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        return
    }
    AdNetworkHub.loadConfig()
    val preloadConfig = AdNetworkHub.sdkConfig
    // isNullOrEmpty covers both a null sdkConfig and an empty adapters list.
    if (preloadConfig?.adapters.isNullOrEmpty()) {
        AdLogger.log("BannerInlineController_", PreloadNoDataLog)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
        return
    }

    // The repository lookup, the loads and the blocking latch wait all run on the IO dispatcher.
    // return@withContext ends only this block, which is the function's last step.
    withContext(Dispatchers.IO) {
        val widgetDetail = AdDataRepository.Companion.getInstance()?.findWidgetDetail(screenName)
        if (widgetDetail == null) {
            AdLogger.log("BannerInlineController_", PreloadNoScreenIdLog)
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            return@withContext
        }
        // A null enable also fails this check, so only an explicit true continues.
        if (widgetDetail.enable != true) {
            AdLogger.log("BannerInlineController_", PreloadDisableLog)
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_PRELOAD))
            return@withContext
        }
        val adapters = AdNetworkHub.getScreenAdapters(screenName)
        if (adapters.isNullOrEmpty()) {
            AdLogger.log("BannerInlineController_", PreloadNoDataLog)
            listener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return@withContext
        }
        // Each adapter counts the latch down once it has finished loading or was skipped
        val latch = CountDownLatch(adapters.size)
        val ab = AtomicBoolean(false)
        // Only AdMob, Ad Manager, MAX and FairBid adapters are loaded; an unsupported network or a
        // null loader counts down at once so the latch can still reach zero. For example, with
        // three adapters of which one is unsupported, the count goes from 3 to 2 immediately.
        adapters.forEach { adapter ->
            if (adapter.adNetwork == AdNetwork.AD_MOB.value ||
                adapter.adNetwork == AdNetwork.AD_MANAGER.value ||
                adapter.adNetwork == AdNetwork.AD_MAX.value ||
                adapter.adNetwork == AdNetwork.AD_FAIR_BID.value
            ) {
                val loader = when (adapter.adNetwork) {
                    AdNetwork.AD_MOB.value -> AdNetworkHub.getAdmobLoader()
                    AdNetwork.AD_MANAGER.value -> AdNetworkHub.getAdManagerLoader()
                    AdNetwork.AD_MAX.value -> AdNetworkHub.getMaxLoader()
                    AdNetwork.AD_FAIR_BID.value -> AdNetworkHub.getFairBidLoader()
                    else -> null
                }
                if (loader != null) {
                    loader.loadAd(this, appContext, adapter, BannerLoadListener2(ab, latch))
                } else {
                    latch.countDown()
                }
            } else {
                latch.countDown()
            }
        }
        // Blocks this IO thread, with no timeout, until the count reaches zero.
        latch.await()
        if (ab.get()) {
            listener.onAdLoaded()
        } else {
            // This launch is a child of the withContext scope, so withContext does not return
            // until loadBackupAd returns.
            launch {
                AdNetworkHub.loadBackupAd(AdNetworkHub.scope, DelegatingLoadListener(listener))
            }
        }
    }
}
