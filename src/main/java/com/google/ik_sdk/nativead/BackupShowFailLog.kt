/*
 * Supplies, as a function object, the fixed log text for a failed backup ad show.
 */
package com.google.ik_sdk.nativead

internal object BackupShowFailLog : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdShowFail"
}
