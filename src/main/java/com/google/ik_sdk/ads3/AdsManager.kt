package com.google.ik_sdk.ads3

import android.app.Activity
import com.google.ik_sdk.ad.LabelledLazyMessage
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import listener.AdsCallback

/**
 * The ad side of the SDK controller (app.ads.AdAnalytics): its scope, its log, and the app-open
 * show that the resume ad goes through. Whether another full-screen ad is showing and the user
 * properties are the controller's own.
 */
abstract class AdsManager {
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    abstract suspend fun isAnOtherAdsShowing(): Boolean

    abstract fun setUserProperty(key: String, value: String)

    fun showLogD(functionName: String, message: () -> String) {
        AdLogger.logDebug("IKSdkController", LabelledLazyMessage(functionName, message))
    }

    /**
     * The SDK's ad config store; null until the config database has been opened.
     */
    internal fun getAdDataRepository(): AdDataRepository? = AdDataRepository.INSTANCE

    fun showAppOpen(activity: Activity, screenId: String, callback: AdsCallback?) {
        AdsUtils.launchBlock(scope) { AppOpenShowTask(callback, this@AdsManager, screenId, activity).show() }
    }
}
