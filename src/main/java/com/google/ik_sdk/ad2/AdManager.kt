package com.google.ik_sdk.ad2

import android.app.Activity
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import kotlinx.coroutines.delay
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.util.AdLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app-open ad manager: the first ads loaded at start and the open ad shown at the splash and
 * on resume. Which networks and units serve a screen comes from the SDK's ad config
 * (sdk_data_open), which arrives encrypted through SDKDataHolder; without it no open ad is loaded,
 * so a show fails with NOT_VALID_ADS_TO_SHOW through the caller's own callback.
 */
object AdManager {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** True from the start of a first-ads load until its outcome is reported. */
    @Volatile
    var isLoading: Boolean = false
        private set

    /** True once the splash's first open ad has loaded; never without the open config. */
    @Volatile
    var isFirstAd: Boolean = false

    /** True while an open ad is on screen. */
    @Volatile
    var isAdShowing: Boolean = false

    fun setLoading(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    fun logDebug(functionName: String, message: () -> Any?) {
        AdLogger.logDebug("IKOpenAdManager") { "$functionName: ${message()}" }
    }

    fun showLogD(functionName: String, message: () -> Any?) = logDebug(functionName, message)

    fun loadLog(functionName: String, message: () -> Any?) = logDebug(functionName, message)

    /** The open-ad config last read from the SDK's store; kept when a later read finds none. */
    var config: IKSdkOpenDto? = null

    /** Reads the open-ad config from the SDK's store, trying again once a second up to twice. */
    suspend fun loadConfig(): IKSdkOpenDto? {
        repeat(3) { attempt ->
            AdDataRepository.getInstance()?.getOpen()?.let { config = it }
            if (config != null) return config
            if (attempt < 2) delay(1000L)
        }
        return config
    }

    /** AdMob's open-ad loader, built once (CreateAdNetworkLambda). */
    private val admobOpenLoader = lazy(CreateAdNetworkLambda)

    fun admobLoader(): AdLoader2 = admobOpenLoader.value as AdLoader2

    /** No Ad Manager open-ad loader is in the build: no Ad Manager unit is asked. */
    fun adManagerLoader(): AdLoader2? = null

    /** The SDK's own (IK) open-ad loader stands nowhere in the build. */
    val ikLoader: Lazy<AdLoader2?> = lazyOf(null)

    /** MAX's open-ad loader, built once when AppLovin is in the app (null without it). */
    val maxLoader: Lazy<AdLoader2?> = lazy { OptionalViewFactory() as AdLoader2? }

    fun showAd(activity: Activity, screenId: String, callback: AdShowCallback) {
        logDebug("showAd") { "$screenId: no loaded open ad" }
        callback.onAdShowFail(IKAdError(IKSdkErrorCode.NOT_VALID_ADS_TO_SHOW))
    }

    fun showOpenAd(activity: Activity, screenId: String, callback: AdShowCallback) = showAd(activity, screenId, callback)
}
