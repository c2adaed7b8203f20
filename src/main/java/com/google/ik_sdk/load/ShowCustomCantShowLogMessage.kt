package com.google.ik_sdk.load

/**
 * Supplies the fixed log text "showCustom cant show" as a function value.
 */
object ShowCustomCantShowLogMessage : () -> String {
    override fun invoke(): String {
        return "showCustom cant show"
    }
}
