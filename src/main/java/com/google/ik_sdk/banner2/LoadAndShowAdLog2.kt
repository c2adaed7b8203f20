/*
 * Message supplier that returns the fixed text "loadAndShowAd" each time it is invoked.
 */
package com.google.ik_sdk.banner2

object LoadAndShowAdLog2 : () -> Any {
    override fun invoke(): Any {
        return "loadAndShowAd"
    }
}
