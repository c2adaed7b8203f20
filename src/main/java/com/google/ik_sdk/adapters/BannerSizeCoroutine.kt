package com.google.ik_sdk.adapters

import com.applovin.sdk.AppLovinSdkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the banner preload (the APS bid request for MAX's banner size) off the main thread on the IO dispatcher.
 */
suspend fun BannerSizeCoroutine(size: AppLovinSdkUtils.Size) {
    withContext(Dispatchers.IO) {
        apsBannerRequest(size)
    }
}
