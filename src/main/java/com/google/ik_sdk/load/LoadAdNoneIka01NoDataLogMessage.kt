package com.google.ik_sdk.load

/**
 * Supplies the fixed log text "loadAd none ika01 no data" as a function value.
 */
object LoadAdNoneIka01NoDataLogMessage : () -> String {
    override fun invoke(): String {
        return "loadAd none ika01 no data"
    }
}
