/*
 * Supplies the fixed name "loadAndShowBackupAd" on each call.
 */
package com.google.ik_sdk.nativead

internal object BackupAdNameProvider : () -> String {
    override fun invoke(): String {
        return "loadAndShowBackupAd"
    }
}
