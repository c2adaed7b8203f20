/*
 * Supplies, on invoke, fixed log text for when a backup ad loads.
 */
package com.google.ik_sdk.nativead

internal object BackupAdLoadedLog: () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdLoaded"
}
