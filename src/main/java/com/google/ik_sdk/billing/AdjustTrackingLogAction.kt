/*
 * Supplies a fixed log message for a successful Adjust tracking call.
 */
package com.google.ik_sdk.billing

internal object AdjustTrackingLogAction : () -> String {
    override fun invoke(): String = "tracking adjust onSuccess"
}
