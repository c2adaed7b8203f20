/*
 * A function object returning the fixed log text for the backup network show.
 */
package com.google.ik_sdk.banner2

internal object BackupShowLog : () -> String {
    override fun invoke(): String = "showAdNetworkBackup"
}
