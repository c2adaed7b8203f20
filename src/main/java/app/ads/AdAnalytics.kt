/*
 * Acts as the SDK's ad controller: it is an AdsManager that registers itself with SdkController
 * when built, and a single eager companion instance serves static callers. Ad events go to
 * AdTracker as string pairs built from the cached network type, the last remote-config time and a
 * format normalised from the sub-format. Splash showing logs, stores the splash class name and
 * sends a pre_show event, then hands control to ShowFirstAdRoutine on Dispatchers.Default. That
 * routine shares the start time, a Job holder and a clearable error handler with
 * SplashAdErrorHandler. Other entry points log through logAndRunTask, then either launch work in a
 * coroutine scope and return at once, or suspend until the work answers.
 */
package app.ads

import android.app.Activity
import android.content.Context
import listener.AdsCallback
import app.height.AppOpenAdCallback
import app.ads2.AdLoadLogListener
import com.google.ik_sdk.ad.ClaimRewardsCallback
import com.google.ik_sdk.ad.ConnectFailLog
import com.google.ik_sdk.ad.ContextNullLog
import com.google.ik_sdk.ad.LabelledLazyMessage
import com.google.ik_sdk.ad.LogStartRun
import com.google.ik_sdk.ad.maxDelay
import com.google.ik_sdk.ad.NativePreloadListener
import com.google.ik_sdk.ad.NoDataLog
import com.google.ik_sdk.ad.ScreenStartRunLogger
import com.google.ik_sdk.ad.ShowFirstAdRoutine
import com.google.ik_sdk.ad.SplashAdErrorHandler
import com.google.ik_sdk.ad.splashScreenLoadCoroutine
import com.google.ik_sdk.ad.StartLog
import com.google.ik_sdk.ad.StartRunMessage
import com.google.ik_sdk.ad.UserPropertyFetchCoroutine
import com.google.ik_sdk.ads3.AdsManager
import com.google.ik_sdk.ads3.IsOtherAdsShowingJob
import com.google.ik_sdk.analytics.ActivityAdInitializer
import com.google.ik_sdk.analytics.AdTracker
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.nativead.AdNetworkRouter
import com.google.ik_sdk.nativead.PremiumCheckedAdLoad
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.util.ActivityTracker
import com.google.ik_sdk.util.AdFormatMapper
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.utils.IKUtils
import io.playgap.sdk.PlaygapAds
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Each method call reaches the SDK helpers through this one manager, and its scope hosts the
 * launched coroutines of setUserProperty and the companion loaders.
 */
class AdAnalytics : AdsManager() {

    /**
     * Every constructed instance overwrites the registration, so the last AdAnalytics built is the
     * one SdkController uses.
     */
    init {
        // The SDK start code (ActivityTracker's resume ad) reaches the controller through here.
        adcontrol.SdkController.adsManager = this
    }

    /**
     * Sends one AdTracker event named title; for example a null error gives eight pairs, and a
     * non-null error appends error_code and message to make ten. first_ad_from_remote is always
     * sent as "false".
     */
    suspend fun sendAdEvent(
        title: String,
        time: Long,
        priority: Int,
        adStatus: String,
        subAdFormat: String,
        error: IKAdError?
    ) {
        val networkState =
            ActivityTracker.networkType.networkType

        // A read that throws falls back to an empty string, so the event is still sent.
        val lastTimeRemote =
            try { AsyncPrefs.getString("last_time_get_remote_config") } catch (e: Throwable) { "" }

        val eventData = mutableListOf<Pair<String, String?>>(
            Pair("time", time.toString()),
            Pair("network_type", networkState),
            Pair("ad_status", adStatus),
            Pair("sub_ad_format", subAdFormat),
            Pair("ad_format", AdFormatMapper.normalizeAdFormat(subAdFormat)),
            Pair("lt_remote", lastTimeRemote),
            Pair("first_ad_from_remote", false.toString()),
            Pair("priority", priority.toString())
        )

        error?.let {
            eventData.add(Pair("error_code", it.code.toString()))
            eventData.add(Pair("message", it.message))
        }

        AdTracker.trackEvent(title, *eventData.toTypedArray())
    }

    /**
     * Runs maxDelay with the three delays on Dispatchers.Default and returns whatever it yields.
     */
    suspend fun trackAdTimings(
        maxDelay: Long,
        preloadMaxDelay: Long,
        interceptorDelay: Long
    ) =
        withContext(Dispatchers.Default) {
            maxDelay(maxDelay, preloadMaxDelay, interceptorDelay)
        }

    /**
     * Answers by running IsOtherAdsShowingJob against this manager off the main thread.
     */
    override suspend fun isAnOtherAdsShowing(): Boolean {
        return withContext(Dispatchers.Default) {
            IsOtherAdsShowingJob(this@AdAnalytics).execute()
        }
    }

    /**
     * Returns null at once when activity is null; otherwise it returns whatever
     * ShowFirstAdRoutine.run yields after it finishes on Dispatchers.Default.
     */
    suspend fun showSplashScreenAd(
        activity: Activity?,
        callback: AdsCallback?
    ): Any? {
        logAndRunTask("showSplashScreenAd", StartRunMessage)
        if (activity != null) {
            try {
                val splashName: String = activity.javaClass.name
                // Failures are swallowed so a prefs error never blocks showing the splash ad.
                AsyncPrefs.putString("splash_name_shf", splashName)
            } catch (t: Throwable) {
                // Storing the splash screen name is optional
            }
        }

        // Sent before any activity check, so a pre_show event with zero time and priority goes out
        // even when activity is null.
        sendAdEvent(
            "app_start_track",
            0,
            0,
            "pre_show",
            "",
            null
        )

        // The start time, Job holder and handler are shared by SplashAdErrorHandler and
        // ShowFirstAdRoutine, so both see the same values; the Refs let either side replace or
        // clear them.
        val startTimeMs = System.currentTimeMillis()
        val placeholderFlag = Ref.ObjectRef<Job?>()
        val callbackSafeWrapper = Ref.ObjectRef<((IKAdError) -> Unit)?>()

        callbackSafeWrapper.element = SplashAdErrorHandler(callback, placeholderFlag, startTimeMs)

        val activityRef = WeakReference(activity)
        val activities = activityRef.get()
        // The parameter still holds the activity strongly, so activities is null exactly when
        // activity was null.
        return if (activities == null) {
            callbackSafeWrapper.element?.invoke(IKAdError(IKSdkErrorCode.CONTEXT_NOT_VALID))
            // Clearing the holder after the CONTEXT_NOT_VALID report keeps the handler from firing
            // a second time.
            callbackSafeWrapper.element = null
            null
        } else {
            withContext(Dispatchers.Default) {
                ShowFirstAdRoutine(callbackSafeWrapper, activities, placeholderFlag, callback, startTimeMs).run()
            }
        }
    }

    /** The activity the controller's ads run on, as setActivity was last given it. */
    var activityRef: WeakReference<Activity>? = null

    /** Keeps activity (weakly) as the one the controller's ads run on; screen is only logged. */
    fun setActivity(activity: Activity?, screen: String?) {
        logAndRunTask("setActivity") { "${activity?.javaClass?.simpleName} $screen" }
        // A null activity stores a WeakReference that holds null, not a null field.
        activityRef = WeakReference(activity)
    }

    /**
     * The SDK's start on activity (ActivityAdInitializer.init), awaited; callback is the caller's
     * show listener, which the start does not answer.
     */
    suspend fun initialize(activity: Activity, callback: AdsCallback?) {
        logAndRunTask("initialize") { "${activity.javaClass.simpleName} ${callback != null}" }
        ActivityAdInitializer.init(activity)
        // Returns only after awaitInit returns, so callers can rely on the start having run.
        awaitInit()
    }

    /**
     * The splash's first-ad load (loadSplashScreenAdCore) for activity, awaited: true when the first
     * ad loaded, false when it failed, the failure handed to adListener.
     */
    suspend fun loadAdCore(activity: Activity, adListener: AdsCallback?): Boolean? {
        // The activity is recorded before the load starts, replacing any earlier one.
        setActivity(activity, null)
        // Only true or false is ever resumed here; the result is null only if the listener never
        // answers and the coroutine is cancelled.
        return suspendCancellableCoroutine { continuation ->
            loadSplashScreenAdCore(object : AdLoadListener {
                override fun onAdLoaded() {
                    // The isActive guard drops callbacks that arrive after cancellation or after
                    // an earlier answer; resuming a continuation twice would throw
                    // IllegalStateException.
                    if (continuation.isActive) continuation.resume(true)
                }

                override fun onAdLoadFail(error: IKAdError) {
                    // The failure goes to adListener even when the waiting coroutine has already
                    // been cancelled.
                    adListener?.onAdsShowFail(error)
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
    }

    override fun setUserProperty(key: String, value: String) {
        // Returns immediately; UserPropertyFetchCoroutine runs later in this manager's scope.
        AdsUtils.launchBlock(scope) {
            UserPropertyFetchCoroutine(key, value)
        }
    }

    companion object {

        @JvmField
        val instance: AdAnalytics = AdAnalytics()

        @JvmStatic
        fun logAndRunTask(taskName: String, message: () -> Any?) {
            AdLogger.logMessage(
                "IKSdkController",
                LabelledLazyMessage(taskName) { message().toString() }
            )
        }

        @JvmStatic
        fun loadSplashScreenAd(
            activity: Activity,
            callback: AppOpenAdCallback,
        ) {
            val activityRef = WeakReference(activity)
            // activity is held strongly, so both get() calls return it and the fallback to
            // activity.applicationContext yields the same context.
            val context: Context? = activityRef.get()?.applicationContext
            val activities = activityRef.get()

            logAndRunTask("loadSplashScreenAd", LogStartRun)

            // Launched on the main dispatcher in the shared instance's scope; the caller returns
            // before the load starts.
            AdsUtils.launchOn(instance.scope, Dispatchers.Main) {
                splashScreenLoadCoroutine(context ?: activity.applicationContext, callback, activities, activity)
            }
        }

        @JvmStatic
        fun preloadNativeAd(
            adUnitId: String,
            callback: AdLoadLogListener,
        ) {
            logAndRunTask("preloadNativeAd", ScreenStartRunLogger(adUnitId))
            val adHolderReleaser: AdHolderReleaser = AdNetworkRouter.adHolderReleaser
            val listener = NativePreloadListener(
                adUnitId = adUnitId, callback = callback
            )
            // The load runs in the releaser's scope rather than this manager's, so it follows that
            // scope's lifetime.
            AdsUtils.launchBlock(adHolderReleaser.scope) {
                PremiumCheckedAdLoad(listener, adUnitId)
            }
        }

        @JvmStatic
        suspend fun showClaimConfirmAd(activity: Activity?) {
            // No listener is attached to the claim flow
            val callback: AdsCallback? = null
            logAndRunTask("showClaimConfirmAd", StartLog)
            if (activity == null) {
                logAndRunTask("showClaimConfirmAd", ContextNullLog)
                return
            }

            val isConnectAvai = IKUtils.isConnectionAvailable()

            // The other-ads check is skipped when there is no connection; either condition ends
            // the flow before any rewards query.
            if (!isConnectAvai || instance.isAnOtherAdsShowing()) {
                logAndRunTask("showClaimConfirmAd", ConnectFailLog)
                callback?.onAdsShowFail(IKAdError(0, "connect fail"))
                return
            } else {
                val rewards = PlaygapAds.checkRewards()
                val unclaimed = rewards?.unclaimed
                // A null rewards result and an empty unclaimed list are treated alike and stop the
                // flow.
                if (unclaimed.isNullOrEmpty()) {
                    logAndRunTask("showClaimConfirmAd", NoDataLog)
                    callback?.onAdsShowFail(IKAdError(0, "No data"))
                    return
                }
                PlaygapAds.claimRewards(activity, ClaimRewardsCallback(callback))
            }
        }
    }
}
