package com.google.ik_sdk.banner2

/**
 * Supplies the fixed log message for a backup ad that loads successfully during preload.
 */
internal object LogPreloadLoaded : () -> String {
    override fun invoke(): String = "preloadAd_ loadBackupAd_ onAdLoaded"
}
