/*
 * Supplies a fixed log message about the first app-open ad start time.
 */
package com.google.ik_sdk.ad

internal object FirstOpenAppTimeMessage : () -> String {
    override fun invoke(): String {
        return "FirstOpenApp time First Ads startTime"
    }
}
