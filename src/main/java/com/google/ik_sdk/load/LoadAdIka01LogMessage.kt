package com.google.ik_sdk.load

/**
 * Supplies the fixed log text "loadAd ika01" as a function value.
 */
object LoadAdIka01LogMessage : () -> String {
    override fun invoke(): String {
        return "loadAd ika01"
    }
}
