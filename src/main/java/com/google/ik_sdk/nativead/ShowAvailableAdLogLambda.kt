/*
 * Supplies a constant log message as a function the logger can call.
 */
package com.google.ik_sdk.nativead

internal object ShowAvailableAdLogLambda : () -> String {
    override fun invoke(): String = "showAdNetworkBackup_ showAvailableAd"
}
