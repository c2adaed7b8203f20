/*
 * Holds the SDK's process-wide ad state and runs start-up and the app-open ad on return to the
 * foreground. initialize runs once from the application: it loads the native library, starts the
 * ad networks, preferences, Adjust and billing, and registers the process and activity lifecycle
 * observers. onAppForeground passes a series of gates and then asks SdkController.adsManager to
 * show an app-open ad. It sets isResumeAdShowing, and ResumeAdCallback clears it on every outcome.
 * initializeAsync runs its setup jobs one after another and then requests the messaging token. The
 * activity map, flags and callback lists are shared fields that other SDK classes read and write.
 */
package com.google.ik_sdk.util

import app.adlifecycle.AdLifecycleListener
import app.ads.AdSettings
import adcontrol.SdkController
import adrequest.AdRequestHandler
import adshow.AdShowHelper
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.ik_sdk.ad.LabelledLazyMessage
import com.google.ik_sdk.ad.ShowStartTrace
import com.google.ik_sdk.ads3.AdConfigHolder
import com.google.ik_sdk.ads3.IKSdkBaseApplication
import com.google.ik_sdk.analytics.ActivityAdInitializer
import com.google.ik_sdk.lifecycle.AdLifecycleObserver
import com.google.ik_sdk.prefs.BillingPrefs
import com.google.ik_sdk.prefs.Prefs
import com.dortalor.android.sdk.ads.DortaLorAdController
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.SDKNetworkType
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import foreground.AppStateListener
import billingcore.BillingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

object ActivityTracker
{
    internal var adUnitSource: AdUnitSource? = null
    internal var adRequestHandler: AdRequestHandler? = null
    internal var adShowHelper: AdShowHelper? = null
    // Keyed by a string and kept in insertion order; awaitActivities polls it and filterActivities
    // copies from it.
    internal val activities = LinkedHashMap<String, Activity>()
    // Work launched here starts on the main thread unless it names another dispatcher, as
    // initialize does with IO.
    internal val scope = CoroutineScope(Dispatchers.Main)
    internal val activityLifecycleList = mutableListOf<Activity>()
    internal val activityLifecycleListA = mutableListOf<Activity>()
    internal val trackedActivityList = mutableListOf<Activity>()

    // Biến để theo dõi trạng thái của mạng
    internal var networkType = SDKNetworkType.TypeOther
    internal var connectivityManager: ConnectivityManager? = null
    internal var enabled = true
    // Stops a second resume ad from starting while one is in progress; each ResumeAdCallback
    // outcome resets it.
    internal var isResumeAdShowing: Boolean = false
    internal var adCallback: AdLifecycleListener? = null
    internal val initStarted = AtomicBoolean(false)
    // Set once the Adjust id has been handed to Firebase and ironSource as the user id.
    internal val adIdSet = AtomicBoolean(false)

    // Activities that may show the app-open ad when the app comes back to the front.
    val allowedActivityClasses = mutableListOf<Class<*>>()
    internal var networkAvailable = false
    internal val networkCallbacks = mutableListOf<ConnectivityManager.NetworkCallback>()
    // The callback registered with the connectivity manager at start, kept for the process's life.
    internal var adLoader: ConnectivityManager.NetworkCallback? = null
    // Activity lifecycle callbacks that the SDK's own lifecycle handler passes each event on to.
    val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    // Returns the matching entries, or null if the map could not be read.
    internal fun filterActivities(predicate: (Map.Entry<String, Activity>) -> Boolean): LinkedHashMap<String, Activity>? {
        // Copies the matching entries into a new map in the same order, so callers can use the
        // copy while the original changes; if anything throws during iteration, such as a
        // concurrent modification, the partial result is dropped.
        return try {
            val result = LinkedHashMap<String, Activity>()
            for (entry in activities.entries) {
                if (predicate(entry)) {
                    result[entry.key] = entry.value
                }
            }
            result
        } catch (e: Exception) {
            null
        }
    }

    // Suspends until an activity is tracked.
    internal suspend fun awaitActivities() {
        // Polls every 100 ms rather than being notified; if nothing is ever tracked it waits until
        // its coroutine is cancelled, which delay honours.
        while (activities.isEmpty()) {
            delay(100L)
        }
    }

    private fun onAdjustAttributionChanged(attribution: AdjustAttribution?) {
        register(
            position = "AdjustConfig",
            message = AttributionLog(attribution)
        )
    }

    internal fun initialize(application: Application, isShowAd: Boolean, isShowBilling: Boolean) {
        // If the load fails, the flag stays false, so a later call tries again.
        if (!SDKDataHolder.isNativeLoaded) {
            runCatching {
                System.loadLibrary("nativelib")
                SDKDataHolder.isNativeLoaded = true
            }
        }
        runCatching { SDKDataHolder.FFun.pxx() }
        val applicationContext = application.applicationContext
        // Both ad SDKs share one runCatching, so an exception from MobileAds also skips the
        // DortaLor initialization.
        runCatching {
            MobileAds.initialize(applicationContext) { }
            DortaLorAdController.initialize(application)
        }
        // The shared preferences are created once, guarded by a double-checked lock.
        if (Prefs.prefs == null) {
            synchronized(Prefs) {
                if (Prefs.prefs == null) {
                    runCatching {
                        // If this throws, Prefs.prefs stays null and the next initialize retries.
                        Prefs.prefs = applicationContext.getSharedPreferences("ik_sdk_data_lc", Context.MODE_PRIVATE)
                    }
                }
            }
        }
        BillingPrefs.init(applicationContext)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AdLifecycleObserver(AppStateListener()))
        val config = AdjustConfig(applicationContext, "YOUR_ADJUST_APP_TOKEN".trim(), "production")
        runCatching {
            // A missing Facebook id string only leaves the config without it; Adjust still starts.
            config.setFbAppId(applicationContext.getString(R.string.facebook_application_id))
        }
        AdLogger.logDebug("handleFunc", WrappedMessage(InitHandleLog))
        // The listener is attached before initSdk so that the first attribution result also
        // reaches register.
        config.setOnAttributionChangedListener { attribution -> onAdjustAttributionChanged(attribution) }
        Adjust.initSdk(config)
        // Reading the advertising id must not block the main-thread scope, so it runs on IO.
        launchSafely(scope, Dispatchers.IO, AdIdSetupSuspend(applicationContext))
        if (isShowBilling) {
            BillingManager.initBilling(applicationContext)
        }
        // Activities created before this point never reach the handler, so this must run during
        // application start.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleHandler(isShowAd))
        FirebaseAnalytics.getInstance(applicationContext).setUserProperty("sdk_version", "3058300")
        FirebaseAnalytics.getInstance(applicationContext)
            .setUserProperty("sdk_version_name", "3.00.583-partner-pedometer-release")
    }

    // Each gate returns early with its own log line: ads disabled, a pending reset, no activity
    // found, an activity class that may not show the ad, or an ad already showing. Only when all
    // of them pass is the ad requested.
    suspend fun onAppForeground() {
        register("onAppForeground", StartRunMessage)
        if (AdSettings.enabled.not()) {
            register("onAppForeground", EnableShowAdsLog)
            return
        }
        if (AdsInitState.resetPending) {
            register("onAppForeground", FirstAdLogOne)
            return
        }
        register("onAppForeground", StartCheckLog)
        val activity = withContext(Dispatchers.Default) { ActivityLookupRoutine().lookup() }
        // Checked a second time because the lookup suspended, and a reset may have become pending
        // in the meantime.
        if (AdsInitState.resetPending) {
            register("onAppForeground", FirstAdLogTwo)
            return
        }
        if (activity == null) {
            register("sdkLifecycle", NoActivityLog)
            return
        }
        if (withContext(Dispatchers.Default) { ActivityClassCheck(activity).check() }) {
            register("onAppForeground", ActivityResumeInvalidLog(activity))
            return
        }
        register("showResumeAd", StartRunLog)
        if (isResumeAdShowing) {
            AdLogger.logError("handleFunc", PrefixedMessage("showResumeAd", BlockShowLog))
            return
        }
        isResumeAdShowing = true
        val adFormat = "inapp"
        // Listeners hear "loading" before the ads manager is checked, so a failure can follow this
        // at once.
        adCallback?.onAdLoading()
        register("showResumeAd", StartShowingLog)
        adFormat.isBlank()

        val callback = ResumeAdCallback()
        val adsManager = SdkController.adsManager
        if (adsManager == null) {
            // A missing manager goes through the callback so that isResumeAdShowing is reset and
            // adCallback hears about the failure.
            callback.onAdsShowFail(IKAdError(IKSdkErrorCode.AD_NETWORK_NULL))
            return
        }
        AdLogger.logInfo("IKSdkController", LabelledLazyMessage("showAppOpenAd", ShowStartTrace))
        adsManager?.showAppOpen(
            activity,
            "inapp",
            callback
        )
    }

    // Each withContext waits for its job, so the uuid is set up before topics are subscribed. The
    // Result from subscribeTopicsSuspend is ignored.
    suspend fun initializeAsync(application: IKSdkBaseApplication) {
        val context = application
        withContext(Dispatchers.Default) { InitUuidJob(application).run() }
        withContext(Dispatchers.Default) { TopicSubscribeJob(context).run() }
        withContext(Dispatchers.Default) { subscribeTopicsSuspend(context) }
        runCatching {
            // A missing application info counts as a debuggable build.
            val isDebuggableBuild = context.applicationInfo?.let { it.flags and 2 } != 0
            // The listener runs after the token task completes, which can be after this function
            // has returned.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                onFirebaseTokenReady(isDebuggableBuild, task)
            }
        }.getOrElse { }
    }

    private fun onFirebaseTokenReady(isDebuggableBuild: Boolean, task: Task<String>) {
        // If the task failed, task.result throws, and runCatching then skips both setToken and the
        // log.
        runCatching {
            ActivityAdInitializer.setToken(task.result)
            // The token is logged for debuggable builds and for the two SDK level tags.
            if (isDebuggableBuild || (AdConfigHolder.levelTag == "lvSdk" || AdConfigHolder.levelTag == "lvAm")) {
                AdLogger.logError("handleFunc", PrefixedMessage("ftoken", TaskResultGetter(task)))
            }
        }
    }

}
