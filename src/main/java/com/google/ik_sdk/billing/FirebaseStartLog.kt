/*
 * Log-message provider returning a fixed Firebase-tracking start text.
 */
package com.google.ik_sdk.billing

internal object FirebaseStartLog : () -> String {
    override fun invoke(): String = "start trackingFirebase"
}
