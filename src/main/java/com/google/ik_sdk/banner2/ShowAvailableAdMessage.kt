/*
 * Gives a constant log line, computed only when the logger calls it.
 */
package com.google.ik_sdk.banner2


internal object ShowAvailableAdMessage: Function0<String> {
    override fun invoke(): String {
        return "showAdNetworkBackup_ showAvailableAd"
    }
}
