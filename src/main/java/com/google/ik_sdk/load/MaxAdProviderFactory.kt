/*
 * Creates a new InterstitialAdController only when AppLovinHelper reports AppLovin available.
 * Otherwise it returns null, which callers must handle.
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.adapters.AppLovinHelper
import com.google.ik_sdk.adapters.InterstitialAdController

object MaxAdProviderFactory : () -> InterstitialAdController? {
    override fun invoke(): InterstitialAdController? {
        return if (AppLovinHelper.isAppLovinAvailable()) InterstitialAdController() else null
    }
}
