/*
 * Supplies a fixed log line for a backup show whose network is invalid.
 */
package com.google.ik_sdk.banner2

object LoadBackupInvalidNetworkLogMessage : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ network invalid"
}
