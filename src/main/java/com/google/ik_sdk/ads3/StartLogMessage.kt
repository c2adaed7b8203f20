package com.google.ik_sdk.ads3

/**
 * Log-message supplier used as a lambda; the fixed text is "start".
 */
object StartLogMessage : () -> String {
    override fun invoke(): String {
        return "start"
    }
}
