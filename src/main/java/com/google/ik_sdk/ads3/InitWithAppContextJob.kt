/*
 * Initializes AppLovinHelper with the application context of the given IKSdkBaseApplication.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.adapters.AppLovinHelper

internal class InitWithAppContextJob(private val appContextHolder: IKSdkBaseApplication) {

    suspend fun execute() {
        AppLovinHelper.initialize(appContextHolder.applicationContext)
    }
}
