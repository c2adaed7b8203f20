package com.google.ik_sdk.load

/**
 * Supplies the fixed log text "start load" as a function value.
 */
object StartLoadLogMessage : () -> String {
    override fun invoke(): String {
        return "start load"
    }
}
