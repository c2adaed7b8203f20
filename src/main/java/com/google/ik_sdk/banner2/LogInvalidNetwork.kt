package com.google.ik_sdk.banner2

/**
 * Supplies the log message for a backup show failing on an invalid network.
 */
internal object LogInvalidNetwork : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ network invalid"
}
