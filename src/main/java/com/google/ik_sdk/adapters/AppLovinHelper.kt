package com.google.ik_sdk.adapters

import android.content.Context
import android.content.pm.PackageManager
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration

/**
 * Starts AppLovin MAX, the mediation the SDK loads through when MAX is in the build. Its SDK key
 * is the app's manifest meta-data "applovin.sdk.key"; without one MAX is not started.
 */
object AppLovinHelper {
    fun isAppLovinAvailable(): Boolean = runCatching { Class.forName("com.applovin.sdk.AppLovinSdk") }.isSuccess

    fun initialize(context: Context) {
        if (!isAppLovinAvailable()) return
        val sdkKey = runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString("applovin.sdk.key")
        }.getOrNull()
        if (sdkKey.isNullOrBlank()) return
        val configuration = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
            .setMediationProvider(AppLovinMediationProvider.MAX)
            .build()
        AppLovinSdk.getInstance(context).initialize(configuration) { }
    }
}
