package com.google.ik_sdk.banner2

/**
 * Supplies the fixed log message for a backup ad show failure.
 */
internal object LogBackupShowFail : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail"
}
