/*
 * Supplies a fixed preload-success log text.
 */
package com.google.ik_sdk.nativead

internal val PreloadLoadedMessage: () -> String = { "preloadAd_ loadBackupAd_ onAdLoaded" }
