/*
 * Supplies the fixed log text for a display view that finished loading.
 */
package com.google.ik_sdk.nativead

internal val LoadDisplayViewLoadedMessage: () -> String = { "loadDisplayAd loadDisplayAdView onAdLoaded" }
