/*
 * Fixed log text recorded when a backup network ad has been shown.
 */
package com.google.ik_sdk.nativead

object ShowedLogMessage : Function0<Any> {

    override fun invoke(): Any {
        return "showAdNetworkBackup_ onAdShowed"
    }
}
