/*
 * Log text for the fixed screen "inter_custom" followed by ", start"; it takes no screen argument.
 */
package com.google.ik_sdk.load

class StartLogMessage : () -> String {
    private val screenName = "inter_custom"

    override fun invoke(): String {
        return this.screenName + ", start"
    }
}
