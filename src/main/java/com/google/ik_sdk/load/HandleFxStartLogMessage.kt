package com.google.ik_sdk.load

/**
 * Supplies the fixed log text "handleFx start" as a function value.
 */
object HandleFxStartLogMessage : () -> String {
    override fun invoke(): String {
        return "handleFx start"
    }
}
