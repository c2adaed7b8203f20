/*
 * Supplies a fixed log line for a backup ad that finished loading.
 */
package com.google.ik_sdk.banner2

object LoadBackupLoadedLogMessage : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdLoaded"
}
