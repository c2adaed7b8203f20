/*
 * Message supplier that returns the fixed text "preloadAd_ loadPreloadAd" on every invoke.
 */
package com.google.ik_sdk.banner2

object PreloadLoadLog : () -> Any {
    override fun invoke(): Any {
        return "preloadAd_ loadPreloadAd"
    }
}
