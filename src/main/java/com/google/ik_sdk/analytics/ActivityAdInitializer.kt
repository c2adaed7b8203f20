/*
 * Both start entries lead to initAdsConfig, which only logs and completes the ads manager's init
 * deferred; the token path goes to Adjust and needs the application context.
 */
package com.google.ik_sdk.analytics

import android.app.Activity
import adcontrol.SdkController
import app.ads.AppContextHolder
import com.adjust.sdk.Adjust
import com.google.ik_sdk.util.AdLogger

/**
 * The SDK's start on the first activity and the Adjust push token.
 */
class ActivityAdInitializer {

    /**
     * Called once, on the first activity created. It sets nothing up here;
     * the start is logged with the ads flag it was given, and the controller's splash ad, which
     * waits on this start, may go on.
     */
    fun initAdsConfig(activity: Activity, initAdsEnabled: Boolean) {
        AdLogger.logDebug("initAdsConfig") { "${activity.javaClass.simpleName} initAdsEnabled=$initAdsEnabled" }
        // Completing releases whatever awaits initDeferred; a second complete has no effect, and
        // with no ads manager yet nothing is completed.
        SdkController.adsManager?.initDeferred?.complete(Unit)
    }

    companion object {
        /**
         * One shared instance, created along with the class.
         */
        val instance = ActivityAdInitializer()

        /** The splash's own start of the SDK on its activity, with ads on. */
        fun init(activity: Activity) {
            instance.initAdsConfig(activity, true)
        }

        /**
         * Hands the FCM token to Adjust for uninstall and push tracking; without the application
         * context nothing is sent.
         */
        fun setToken(pushToken: String) {
            val context = AppContextHolder.instance?.applicationContext ?: return
            Adjust.setPushToken(pushToken, context)
            // The log text is built by SetAdjustPushTokenLog from the token.
            AdLogger.logDebug("handleFunc", SetAdjustPushTokenLog(pushToken))
        }
    }
}
