/*
 * Supplies the fixed log text for the preload path that falls back to loading the backup ad.
 */
package com.google.ik_sdk.banner2

internal object PreloadBackupLog : () -> String {

    override fun invoke(): String = "preloadAd_ loadBackupAd"
}
