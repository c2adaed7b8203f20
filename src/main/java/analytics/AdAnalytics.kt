/*
 * Keeps no state of its own. initConfig and the full-screen preload launch work on scopes the SDK
 * owns, and the remote-config fetch uses the shared Firebase instance. The splash and native
 * preload calls pass straight to app.ads.AdAnalytics. All logging uses the IKSdkController tag in
 * the form "name: message".
 */
package analytics

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads2.AdLoadLogListener
import app.height.AppOpenAdCallback
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.ik_sdk.ads3.IKSdkBaseApplication
import com.google.ik_sdk.ads3.InitSdkTask
import com.google.ik_sdk.ads3.RemoteConfigHelper
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.ad.PreloadNativeAdListener
import com.google.ik_sdk.nativead.NativeFullScreenController
import com.google.ik_sdk.util.AdsUtils
import listener.AdsCallback
import listener.DataCallback

/**
 * The SDK controller as the app and the SDK start call it: its event log, the remote config it
 * hands to the app, the splash ad and the native preloads. Each event is a task name and a message
 * built only when it is logged.
 */
object AdAnalytics {
    fun logEvent(name: String, message: () -> String) {
        Log.d("IKSdkController", "$name: ${message()}")
    }

    /**
     * Called once from the application's onCreate: the SDK's start (InitSdkTask) on the
     * controller, with the app's reward-ad switch: the ad side's start and update check, the SDK's
     * own ad activities kept from the resume ad, and the remote config pipeline (the defaults,
     * then the fetch, each format's config saved into the SDK's config store), so the splash finds
     * it activated.
     */
    fun initConfig(context: Context) {
        logEvent("initConfig") { "start run: ${context.packageName}" }
        // Reward ads are enabled only when the context is an IKSdkBaseApplication whose
        // enableRewardAd returns true; any other context gives false.
        val enableRewarded = (context as? IKSdkBaseApplication)?.enableRewardAd() == true
        AdsUtils.launchBlock(RemoteConfigHelper.scope) {
            InitSdkTask(app.ads.AdAnalytics.instance, context, enableRewarded).run()
        }
    }

    /**
     * Fetches and activates the remote config, then hands every key to the callback as an
     * IKRemoteConfigValue (its text and source); a failed fetch reaches onFail.
     */
    fun fetchNewRemoteConfigData(callback: DataCallback?) {
        logEvent("fetchNewRemoteConfigData") { "start run" }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The listener runs once the fetch-and-activate task completes, and a failure skips
        // building the map entirely.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                logEvent("fetchNewRemoteConfigData") { "fail: ${task.exception?.message}" }
                // With a null callback, both outcomes are silent apart from the log line.
                callback?.onFail()
                return@addOnCompleteListener
            }
            val data = HashMap<String, IKRemoteConfigValue>()
            // getAll covers every key the remote config knows, so the map gets one entry per key,
            // each wrapping that key's raw value.
            for (entry in remoteConfig.getAll().entries) {
                data[entry.key] = IKRemoteConfigValue(entry.value)
            }
            logEvent("fetchNewRemoteConfigData") { "success: ${data.size} keys" }
            // A new map is built on each success, so repeated fetches never share one.
            callback?.onSuccess(data)
        }
    }

    /**
     * The splash's first-ad load, handed to the SDK controller: it runs the consent (CMP) flow
     * where the device needs it, then loads the first ad of the first-ad config (sdk_data_first_ad,
     * through SDKDataHolder); without that config the callback hears NO_DATA_TO_LOAD_AD.
     */
    fun loadSplashScreenAd(activity: Activity, callback: AppOpenAdCallback) {
        // Forwards the call unchanged; this object adds no logging here.
        app.ads.AdAnalytics.loadSplashScreenAd(activity, callback)
    }

    /**
     * Shows the splash ad loaded by loadSplashScreenAd, handed to the SDK controller: its first-ad
     * timer shows the ad once loaded, or the callback hears why none was shown (or the timeout).
     */
    suspend fun showSplashScreenAd(activity: Activity?, callback: AdsCallback?) {
        // Suspends for as long as the controller's show does.
        app.ads.AdAnalytics.instance.showSplashScreenAd(activity, callback)
    }

    /** A screen's native preload, handed to the SDK controller (which refuses it to a premium user). */
    fun preloadNativeAd(adUnitId: String, callback: AdLoadLogListener) {
        // Forwards the call unchanged; any refusal happens in the controller.
        app.ads.AdAnalytics.preloadNativeAd(adUnitId, callback)
    }

    /** The onboarding's full-screen native preload, handed to the SDK's full-screen native controller. */
    fun preloadNativeAdFullScreen(adUnitId: String, callback: AdLoadListener) {
        logEvent("preloadNativeAdFullScreen") { "$adUnitId start run" }
        // Launched on the full-screen controller's scope. The listener pairs the ad unit id with
        // the caller's callback.
        AdsUtils.launchBlock(NativeFullScreenController.scope) {
            NativeFullScreenController.preload(PreloadNativeAdListener(adUnitId, callback))
        }
    }
}
