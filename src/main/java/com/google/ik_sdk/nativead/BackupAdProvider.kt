/*
 * Creates a new ApplovinNativeAdNetwork on each call when AppLovin is available, and returns null
 * otherwise.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.adapters.AppLovinHelper
import com.google.ik_sdk.adapters.ApplovinNativeAdNetwork

internal object BackupAdProvider : () -> Any? {
    override fun invoke(): Any? = if (AppLovinHelper.isAppLovinAvailable()) ApplovinNativeAdNetwork() else null
}
