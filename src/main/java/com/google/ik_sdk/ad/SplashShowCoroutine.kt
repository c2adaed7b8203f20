/*
 * On each splash timer tick, decides whether to start showing the first ad, report an error, or
 * wait for the next tick. State is shared by reference: cancelling splashJob stops further ticks,
 * showCallback is cleared after each report, and isShowing is claimed by compare-and-set so that
 * only one caller starts runningShowFirstAdContinuation. The checks run in a fixed order: the
 * disable flag, availability against tick limits, repository permission, then connectivity.
 */
package com.google.ik_sdk.ad

import android.app.Activity
import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.ad2.AdManager as OpenAdManager
import com.google.ik_sdk.util.AdConfig
import com.google.ik_sdk.util.AdDataRepository
import com.google.ik_sdk.util.checkConnectionAvailable
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import app.ads.AdAnalytics

/**
 * Runs on every splash timer tick: shows the first ad once it is available,
 * otherwise reports why it cannot be shown.
 */
suspend fun splashShowCoroutine(
    executionCount: Long,
    splashJob: Ref.ObjectRef<Job?>,
    showCallback: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    shouldForceOpen: Boolean,
    isFirstOpenRun: Ref.BooleanRef,
    timeoutReturnMain: Long,
    isShowing: AtomicBoolean,
    activity: Activity,
    listener: CmpLoadFailCallback,
    firstAdData: IKSdkFirstAdDto?,
    timeoutWaitLoading: Long
) {
    val controller = AdAnalytics.instance
    AdAnalytics.logAndRunTask("showSplashScreenAd", TickTimeLog(executionCount))
    // When first ads are disabled, the callback gets DISABLE_SHOW and is then cleared, so later
    // ticks cannot report again.
    if (controller.isDisableShowFirstAd) {
        splashJob.element?.cancel()
        showCallback.element?.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        showCallback.element = null
        AdAnalytics.logAndRunTask("showSplashScreenAd", DisableFirstAdLog)
        return
    }
    // The "open" type asks the open-ad manager for first-ad status, and any other type asks the
    // regular manager.
    val isFirst = if (controller.firstAdType != "open") {
        AdManager.instance.isFirstAd
    } else {
        OpenAdManager.isFirstAd
    }
    val isHighPriority = shouldForceOpen || isFirst
    val forceLoadOrShow =
        controller.checkAvailableFirstAds(
            isHighPriority,
            true,
            isFirstOpenRun.element,
            !isFirst && !shouldForceOpen
        )
    // && binds tighter than ||, so this passes in two cases: past timeoutReturnMain ticks with a
    // high-priority ad ready (for example, limit 3 and tick 4), or on any tick where the
    // normal-priority check passes and first-open showing is allowed.
    if (forceLoadOrShow && executionCount > timeoutReturnMain || controller.checkAvailableFirstAds(
            false,
            true,
            isFirstOpenRun.element,
            !isFirst && !shouldForceOpen
        ) && AdConfig.canShowOnFirstOpen
    ) {
        AdAnalytics.logAndRunTask("showSplashScreenAd", FirstOpenCheck1Log)
        // If isShowing is already true, the tick falls through to the later checks.
        if (isShowing.compareAndSet(
                false,
                true
            )
        ) {
            AdAnalytics.logAndRunTask("showSplashScreenAd", FirstOpenCheck1TrueLog)
            AdAnalytics.logAndRunTask("runningShowFirstAd", StartRunMessageThird)
            runningShowFirstAdContinuation(
                false, activity, listener
            )
            splashJob.element?.cancel()
            return
        }
    }
    // This path applies only when the first-ad data enables timeout-wait-loading and this is not
    // the first ad. It then waits timeoutWaitLoading ticks.
    if (firstAdData?.enableTimeOutWaitLoading == true && !isFirst) {
        val timeoutOkAsLoad =
            controller.checkAvailableFirstAds(shouldForceOpen, true, isFirstOpenRun.element, true)
        if (timeoutOkAsLoad && executionCount > timeoutWaitLoading) {
            AdAnalytics.logAndRunTask("showSplashScreenAd", FirstOpenCheck2Log)
            if (isShowing.compareAndSet(
                    false,
                    true
                )
            ) {
                AdAnalytics.logAndRunTask("showSplashScreenAd", FirstOpenCheck2TrueLog)
                AdAnalytics.logAndRunTask("runningShowFirstAd", StartRunMessageThird)
                runningShowFirstAdContinuation(
                    false, activity, listener
                )
                splashJob.element?.cancel()
                return
            }
        }
    }
    // Past timeoutReturnMain with no ad ready, connectivity is checked on the IO dispatcher.
    // Without a connection the caller gets NETWORK_AD_NOT_VALID_TO_LOAD and the timer stops; with
    // one, the tick continues.
    if (!controller.checkAvailableFirstAds(
            isHighPriority,
            true,
            isFirstOpenRun.element,
            !(isFirst || shouldForceOpen)
        ) && executionCount > timeoutReturnMain
    ) {
        val checkConnection = withContext(Dispatchers.IO) {
            checkConnectionAvailable()
        }
        if (!checkConnection) {
            showCallback.element?.invoke(IKAdError(IKSdkErrorCode.NETWORK_AD_NOT_VALID_TO_LOAD))
            showCallback.element = null
            AdAnalytics.logAndRunTask("showSplashScreenAd", VastAd)
            splashJob.element?.cancel()
            return
        }
    }
    // A repository veto reports DISABLE_SHOW and stops the timer, whatever the ad availability.
    if (!AdDataRepository.canShowFirstAd()) {
        showCallback.element?.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
        showCallback.element = null
        AdAnalytics.logAndRunTask("showSplashScreenAd", FirstOpenCheck4Log)
        splashJob.element?.cancel()
        return
    }
    val checkConnection = withContext(Dispatchers.IO) {
        checkConnectionAvailable()
    }
    // Without a connection, the show continuation starts once and the timer is cancelled. With a
    // connection, the tick ends and the next tick checks again.
    if (!checkConnection && isShowing.compareAndSet(false, true)) {
        AdAnalytics.logAndRunTask("showSplashScreenAd", BannerFailLog)
        AdAnalytics.logAndRunTask("runningShowFirstAd", StartRunMessageThird)
        runningShowFirstAdContinuation(
            false, activity, listener
        )
        splashJob.element?.cancel()
    }
}
