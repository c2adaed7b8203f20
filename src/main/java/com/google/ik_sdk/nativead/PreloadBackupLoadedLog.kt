package com.google.ik_sdk.nativead

/**
 * Log message: preload backup ad loaded
 */
internal val PreloadBackupLoadedLog: () -> String = {
    "preloadAd_ loadBackupAd_ onAdLoaded"
}
