package com.google.ik_sdk.ads

import com.google.ik_sdk.util.AdLogger

/**
 * The ad networks that serve devices in China. Which networks those are, and their app keys,
 * come from the SDK's ad config, which arrives encrypted through SDKDataHolder; without it no
 * network is initialised.
 */
object AdManager {
    fun initChinaAds() {
        AdLogger.log("IKSdkController") { "initChinaAds: no network config, none initialised" }
    }
}
