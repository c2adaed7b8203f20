/*
 * Supplies the fixed line that BannerAdShowListener2 logs when the backup ad shows.
 */
package com.google.ik_sdk.banner2

object ShowPlaygapBackupShownLogMessage : () -> String {
    override fun invoke(): String = "showPlaygapAdBackup_ onAdShowed"
}
