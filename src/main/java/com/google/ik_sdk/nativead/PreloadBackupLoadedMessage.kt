/*
 * Supplies the fixed log text for a backup preload that succeeded.
 */
package com.google.ik_sdk.nativead

internal object PreloadBackupLoadedMessage : Function0<String> {
  override operator fun invoke(): String = "preloadAd_ loadBackupAd_ onAdLoaded"
}
