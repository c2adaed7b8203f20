package com.google.ik_sdk.adapters

import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig

/**
 * Runs [AdSdkInitJob] on the IO dispatcher, then initializes the supporting
 * SDKs listed in the MAX configuration:
 * - APS (Amazon Publisher Services) integration
 * - Bigo Ads SDK integration
 *
 * @param context The Android application context
 */
internal suspend fun GetNativeFullScreenContinuation(context: Context) {
  // The base init job finishes before any partner SDK is set up, so partner setup can rely on it.
  withContext(Dispatchers.IO) { AdSdkInitJob().run() }

  // Each partner is wrapped on its own as well, so one failing integration does not stop the next;
  // the outer wrapper also covers a failing listener list.
  runCatching {
    AppLovinHelper.listeners?.forEach {
      when (it.name) {
        // Initialize APS SDK
        "aps" -> {
          runCatching {
            val appKey = it.appKey
            if (appKey != null) {
              AdRegistration.getInstance(appKey, context)
            }
            // The MAX network info is set even when no app key is configured.
            AdRegistration.setAdNetworkInfo(DTBAdNetworkInfo(DTBAdNetwork.MAX))
          }
        }

        // Initialize Bigo Ads SDK
        "bigo" -> {
          runCatching {
            val config = AdConfig.Builder().apply {
              val appKey = it.appKey
              if (appKey != null) {
                // The key is trimmed because surrounding whitespace in configuration would give an
                // invalid app id.
                setAppId(appKey.trim())
              }
            }.build()

            BigoAdSdk.initialize(context, config) {}
          }
        }
      }
    }
  }
}
