package com.google.ik_sdk.load

/**
 * Supplies the fixed log text "showCustom start" as a function value.
 */
object ShowCustomStartLogMessage : () -> String {
    override fun invoke(): String {
        return "showCustom start"
    }
}
