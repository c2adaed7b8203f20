/*
 * Supplies the fixed message that BannerLoadCallback.onAdLoaded logs when it is entered.
 */
package com.google.ik_sdk.banner2

object BackupLoadedLogLambda : () -> String {

    override fun invoke(): String {

        return buildString {

            append(
                "loadAndShowBackupAd_ onAdLoaded"
            )
        }
    }
}
