/*
 * Supplies the fixed log text for the backup load-and-show path.
 */
package com.google.ik_sdk.banner2

internal object BackupLoadLog : () -> String {
    override fun invoke(): String {
        return "loadAndShowBackupAd"
    }
}
