/*
 * Returns a fresh InterstitialAdManager on every call; no instance is cached or shared.
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.ads4.InterstitialAdManager

object HandlerFactory : () -> InterstitialAdManager {
    override fun invoke(): InterstitialAdManager {
        return InterstitialAdManager()
    }
}
