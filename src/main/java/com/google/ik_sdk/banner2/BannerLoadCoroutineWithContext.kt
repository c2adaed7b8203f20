/*
 * Loads a banner for one screen by starting a load on the controller for each of that screen's
 * adapters and reporting one combined result. Three checks first fail the callback, each with its
 * own error code. On Dispatchers.IO all adapters share one AtomicBoolean and one CountDownLatch
 * through BannerLoadListener2. Once the latch opens, a set flag reports onAdLoaded; otherwise the
 * callback, wrapped in DelegatingLoadListener, goes to addCallback.
 */
package com.google.ik_sdk.banner2

import android.content.Context
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.j.BannerController
import com.google.ik_sdk.util.AdDataRepository
import com.google.ik_sdk.util.AdLogger
import app.ads.AppContextHolder
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import com.google.ik_sdk.util.invertedFlagSuspend

internal suspend fun BannerController.loadCoroutineWithContext(
    callback: AdLoadListener,
    screenId: String
) {
    // A false result ends the load with USER_PREMIUM before the context or config is touched.
    if (!invertedFlagSuspend()) {
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        AdLogger.log("BannerController", PreloadLoadFailLog)
        return
    }

    val context: Context = WeakReference(AppContextHolder.instance?.applicationContext).get() ?: run {
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
        AdLogger.log("BannerController", PreloadContextFailLog)
        return
    }

    awaitReward()

    // A missing or empty adapter list in configDto fails with NO_SCREEN_ID_AD. The per-screen
    // check below reuses that code with a different log.
    if (configDto?.adapters.isNullOrEmpty()) {
        callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
        AdLogger.log("BannerController", PreloadNoScreenIdLog)
        return
    }

    withContext(Dispatchers.IO) {
        val aliveAdapters = getAdapterList(screenId)

        if (aliveAdapters.isNullOrEmpty()) {
            callback.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_SCREEN_ID_AD))
            AdLogger.log("BannerController", PreloadNoScreenIdRetryLog)
            return@withContext
        }

        // The latch holds one count per adapter. Unsupported networks count down right here, and
        // supported ones only through their BannerLoadListener2. For example, three adapters with
        // one unsupported start at 3, drop to 2 at once, then wait on two listeners.
        val latch = CountDownLatch(aliveAdapters.size)
        val result = AtomicBoolean(false)

        aliveAdapters.forEach { dto ->
            when (dto.adNetwork) {
                AdNetwork.AD_MOB.value,
                AdNetwork.AD_MAX.value,
                AdNetwork.AD_FAIR_BID.value,
                AdNetwork.AD_IK.value,
                AdNetwork.AD_MANAGER.value -> {
                    val controller = when (dto.adNetwork) {
                        AdNetwork.AD_MOB.value -> mobController
                        AdNetwork.AD_MAX.value -> maxController
                        AdNetwork.AD_FAIR_BID.value -> fairBidController
                        AdNetwork.AD_MANAGER.value -> managerController
                        AdNetwork.AD_IK.value -> ikController
                        else -> null
                    }

                    AdLogger.log("BannerController", PreloadLoadLog)
                    controller?.loadAd(this, context, dto,
                        BannerLoadListener2(result, latch)
                    )
                }

                else -> {
                    // Unsupported networks count down without a listener and leave the flag as
                    // is, so a success already reported by another adapter stays.
                    latch.countDown()
                }
            }
        }
        // Blocks the IO thread, with no timeout, until the count reaches zero.
        latch.await()

        // True if a TimingAdListener recorded a success.
        if(result.get()) {
            callback.onAdLoaded()
        } else {
            // This runs as a child of the withContext scope, so the suspend function returns only
            // after addCallback finishes.
            launch {
                AdLogger.log("BannerController", PreloadBackupLog)
                addCallback(scope, DelegatingLoadListener(callback))
            }
        }
    }
}
