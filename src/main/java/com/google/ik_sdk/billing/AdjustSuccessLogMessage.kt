/*
 * Singleton message supplier that TrackingIapCallback's onSuccess passes to showLogD.
 */
package com.google.ik_sdk.billing

object AdjustSuccessLogMessage : Function0<String> {
    override fun invoke(): String = "tracking adjust onSuccess"
}
