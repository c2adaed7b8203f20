/*
 * Starts the first (splash) ad flow. It stops early with an error callback when showing is
 * disabled or invertedFlagSuspend returns false, records the network type, and waits for ad
 * initialisation. It then derives a wait window and its sub-timeouts from the first-ad config and
 * a first-launch preference. Next it either hands off to a direct show or launches a
 * TimerCollectJob on a new main-thread scope. The job is stored in awaitJobRef, which
 * CmpLoadFailCallback and RemoteConfigRefreshAction also hold.
 */
package com.google.ik_sdk.ad

import android.app.Activity
import listener.AdsCallback
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.prefs.ReadBoolean
import com.google.ik_sdk.util.ActivityTracker
import com.google.ik_sdk.util.AdConfig2
import com.google.ik_sdk.util.AdDataRepository
import com.google.ik_sdk.util.AdsInitState
import com.google.ik_sdk.util.AdsUtils
import com.google.ik_sdk.util.DelayedFlagReset
import com.google.ik_sdk.util.TimerCollectJob
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.SDKNetworkType
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import app.ads.AdAnalytics
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean
import com.google.ik_sdk.util.invertedFlagSuspend

class ShowFirstAdRoutine(
    private val callbackRef: Ref.ObjectRef<((IKAdError) -> Unit)?>,
    private val activity: Activity,
    private val awaitJobRef: Ref.ObjectRef<Job?>,
    private val adsListener: AdsCallback?,
    private val timeOutLimit: Long
) {
    suspend fun run(): Job? {
        if (AdAnalytics.instance.disabled) {
            // Setting the callback to null after use means a later path cannot report through it
            // again; null is returned because no wait job was started.
            callbackRef.element?.invoke(IKAdError(IKSdkErrorCode.DISABLE_SHOW))
            callbackRef.element = null
            return null
        }
        AdDataRepository.getNetworkConnectionType(activity).also {
            ActivityTracker.networkType = it
            // Tracking is enabled for any connection type except NotConnect.
            ActivityTracker.enabled = it != SDKNetworkType.NotConnect
        }
        // A false result is reported as USER_PREMIUM.
        if (!invertedFlagSuspend()) {
            callbackRef.element?.invoke(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            callbackRef.element = null
            return null
        }
        AdAnalytics.instance.awaitInit()
        AdsUtils.launchBlock(AdsInitState.scope) { DelayedFlagReset(this).reset() }
        AdsInitState.resetPending = true

        AdAnalytics.logAndRunTask("showSplashScreenAd", ShowStartLog)

        val progressTask = Ref.ObjectRef<Any?>()
        progressTask.element = RemoteConfigRefreshAction(adsListener, awaitJobRef, timeOutLimit)
        val showSplashScreen = Ref.ObjectRef<Any?>()

        // Takes the refresh action and the empty showSplashScreen ref by reference, together with
        // the shared callback and job refs.
        val cmpLoadFailCallback = CmpLoadFailCallback(
            callbackRef,
            progressTask,
            showSplashScreen,
            awaitJobRef,
            adsListener
        )

        val adsRepository = AdAnalytics.instance.dataRepository()
        var firstAdsData: IKSdkFirstAdDto? = null

        if (adsRepository != null) {
            firstAdsData = adsRepository.getFirstAd()
        }
        // Config fields left null count as 0 before they go to trackAdTimings with the fixed 12000
        // and 8000 ms values.
        val baseTimeout = firstAdsData?.timeOut ?: 0L
        var baseTimeout2 = 12000L
        val defaultTimeout = 8000L
        val defaultTimeoutAdLoad = AdAnalytics.instance.trackAdTimings(baseTimeout, baseTimeout2, defaultTimeout)
        var timeOutRecheckEnable = defaultTimeoutAdLoad
        // This local shadows the constructor's timeOutLimit, which is used only by
        // RemoteConfigRefreshAction; here it holds timeExtend.
        val timeOutLimit = firstAdsData?.timeExtend ?: 0L
        val timeOutWaitAfterReceiveAd = AdAnalytics.instance.trackAdTimings(timeOutLimit, defaultTimeoutAdLoad, baseTimeout2)
        val timeOutReloadAd = firstAdsData?.timeReload ?: 0L
        val timeOutRecheckFail = AdAnalytics.instance.trackAdTimings(timeOutReloadAd, defaultTimeoutAdLoad, baseTimeout2)
        // The first-launch flag defaults to true and is read on the IO dispatcher.
        val fistOpen = withContext(Dispatchers.IO) {
            ReadBoolean("first_init_ads_sdk", true)
        }
        if (fistOpen) {
            // On the first launch the window grows to the larger of the two timings; storing false
            // afterwards limits this to one run.
            timeOutRecheckEnable = max(defaultTimeoutAdLoad, timeOutWaitAfterReceiveAd)

            AsyncPrefs.putBoolean("first_init_ads_sdk", false)
        }

        val shouldReloadForShow = Ref.BooleanRef()
        shouldReloadForShow.element = false
        val isFistAdAvailable = AdAnalytics.instance.checkAvailableFirstAds()
        if (isFistAdAvailable) {
            // Direct showing runs the continuation on the default dispatcher and returns null, so
            // awaitJobRef gets no timer job.
            if (AdConfig2.showFirstAdDirectly) {
                AdAnalytics.logAndRunTask("runningShowFirstAd", StartRunMessageThird)
                AdsUtils.launchOn(AdAnalytics.instance.scope, Dispatchers.Default) {
                    runningShowFirstAdContinuation(true, activity, cmpLoadFailCallback)
                }
                return null
            } else {
                val isFistAdAvailableWithReload = AdAnalytics.instance.checkAvailableFirstAds(isReload = true)
                if (!isFistAdAvailableWithReload) {
                    // When a reload is needed the window shrinks to 70% but not below
                    // timeOutRecheckFail; e.g. 10000 becomes 7000, or 8000 if timeOutRecheckFail
                    // is 8000.
                    val timeOut = timeOutRecheckEnable * 0.7
                    timeOutRecheckEnable = max(timeOutRecheckFail, timeOut.toLong())
                    shouldReloadForShow.element = true
                }
            }
        }

        // One fifth of the window, e.g. 10000 -> 2000, passed to TimerCollectJob along with the
        // full window.
        val delayTime = timeOutRecheckEnable / 5

        // A new scope is created for each call; SupervisorJob keeps a failing child from
        // cancelling its siblings.
        val dispatcher: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        val block = timeOutRecheckEnable.toLong()
        val enableBid = firstAdsData?.enableBid == true
        // Configured values below the minimum fall back to a share of the total wait time
        val timeOutSoon: Number = if (enableBid) {
            val timeOutSoonConfig = firstAdsData?.timeOutSoon ?: 0L
            if (timeOutSoonConfig >= 2000) {
                firstAdsData?.timeOutSoon ?: (block * 0.3)
            } else {
                block * 0.3
            }
        } else {
            // Without bidding the early timeout is a fixed 2000 ms; with bidding, a 10000 ms
            // window and a 1500 ms config give 3000.
            2000
        }
        val timeOutSoonMs = timeOutSoon.toLong()

        val timeOutWaitLoading = firstAdsData?.timeOutWaitLoading ?: 0L
        // A configured wait of at least 4000 ms is used as is; otherwise it is 70% of the window,
        // e.g. 10000 -> 7000.
        val waitLoading: Number = if (timeOutWaitLoading >= 4000) {
            firstAdsData?.timeOutWaitLoading ?: (timeOutRecheckEnable * 0.3)
        } else {
            timeOutRecheckEnable * 0.7
        }
        val waitLoadingMs = waitLoading.toLong()
        // The tick lambda and the timeout lambda capture the same flag instance.
        val abc = AtomicBoolean(false)
        // Nothing is scheduled until initialisation has completed.
        AdAnalytics.instance.initDeferred.await()
        // Receives each Long value from TimerCollectJob and forwards it, with all derived timings,
        // to splashShowCoroutine.
        val d3: suspend (Long) -> Unit = { tick ->
          splashShowCoroutine(
            tick,
            awaitJobRef,
            callbackRef,
            enableBid,
            shouldReloadForShow,
            timeOutSoonMs, abc,
            activity,
            cmpLoadFailCallback,
            firstAdsData,
            waitLoadingMs
          )
        }
        val timeout: suspend () -> Unit = {
            splashShowTimeout(
                abc,
                activity,
                cmpLoadFailCallback
            )
        }
        val triggerFlowLogic = MutableStateFlow(true)

        // The job is stored before it is returned, so other holders of awaitJobRef can cancel it.
        awaitJobRef.element = AdsUtils.launchBlock(dispatcher) {
            TimerCollectJob(block, delayTime, triggerFlowLogic, d3, timeout).run()
        }
        return awaitJobRef.element
    }

}
