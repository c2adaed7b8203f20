/*
 * Returns a new InterstitialController on every call, with no caching.
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.adloader.InterstitialController

object StatsProviderFactory : () -> InterstitialController {
    override fun invoke(): InterstitialController {
        return InterstitialController()
    }
}
