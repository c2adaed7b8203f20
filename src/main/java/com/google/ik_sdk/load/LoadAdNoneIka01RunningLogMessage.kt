package com.google.ik_sdk.load

/**
 * Supplies the fixed log text "loadAd none ika01 running" as a function value.
 */
object LoadAdNoneIka01RunningLogMessage : () -> String {
    override fun invoke(): String {
        return "loadAd none ika01 running"
    }
}
