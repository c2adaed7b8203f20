/*
 * A function object returning the fixed log text for a successful backup network show.
 */
package com.google.ik_sdk.banner2

internal object NetworkBackupShowedLog : () -> String {
    override fun invoke(): String {
        return "showAdNetworkBackup_ onAdShowed"
    }
}
