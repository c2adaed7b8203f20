package com.google.ik_sdk.banner2

import com.google.ik_sdk.util.AdLogger

/**
 * The banner side of the SDK's start. Which networks and units serve each banner screen comes
 * from the SDK's ad config (sdk_data_banner), which arrives encrypted through SDKDataHolder;
 * without it there is nothing to preload, so starting the hub asks no network.
 */
object AdNetworkHub {
    fun startHub() {
        AdLogger.log("BannerController") { "startHub: no banner config, nothing to preload" }
    }
}
