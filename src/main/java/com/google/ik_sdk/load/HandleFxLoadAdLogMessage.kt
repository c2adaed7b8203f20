package com.google.ik_sdk.load

/**
 * Supplies the fixed log text "handleFx loadAd" as a function value.
 */
object HandleFxLoadAdLogMessage : () -> String {
    override fun invoke(): String {
        return "handleFx loadAd"
    }
}
