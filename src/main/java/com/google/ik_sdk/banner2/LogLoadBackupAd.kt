package com.google.ik_sdk.banner2

/**
 * Supplies the fixed log message marking a backup ad load.
 */
internal object LogLoadBackupAd : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd"
}
