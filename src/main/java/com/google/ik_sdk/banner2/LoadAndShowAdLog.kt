/*
 * A function object yielding the fixed log text for the load-and-show step.
 */
package com.google.ik_sdk.banner2

internal object LoadAndShowAdLog : () -> String {
    override fun invoke(): String {
        return "loadAndShowAd"
    }
}
