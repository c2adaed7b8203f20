/*
 * Log-message provider returning a fixed Firebase-tracking completion text.
 */
package com.google.ik_sdk.billing

internal object FirebaseDoneLog : () -> String {
    override fun invoke(): String = "done trackingFirebase"
}
