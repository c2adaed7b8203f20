/*
 * Supplies the log text for a backup show that fails because the adapter's network has no loader.
 */
package com.google.ik_sdk.banner2

internal object LoadBackupNetworkLog : () -> String {
    override fun invoke(): String {
        return "loadAndShowBackupAd_ onAdShowFail_ network invalid"
    }
}
