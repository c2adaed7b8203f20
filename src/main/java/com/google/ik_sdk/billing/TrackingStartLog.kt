/*
 * Log-message provider returning a fixed IAP-tracking start text.
 */
package com.google.ik_sdk.billing

internal object TrackingStartLog : () -> String {
    override fun invoke(): String = "trackingIAP start run"
}
