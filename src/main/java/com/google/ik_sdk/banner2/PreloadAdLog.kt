/*
 * A function object returning the fixed log text for the preload step.
 */
package com.google.ik_sdk.banner2

internal object PreloadAdLog : () -> String {
    override fun invoke(): String {
        return "preloadAd"
    }
}
