/*
 * Supplies, as a function object, the fixed log text for a backup show failing while backup is
 * disabled.
 */
package com.google.ik_sdk.nativead

internal object BackupDisabledLog : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail_ disable backup"
}
