/*
 * Message supplier for a backup show success; BannerControllerListener logs it from onAdShowed.
 */
package com.google.ik_sdk.banner2

object ShowBackupShownLog : () -> Any {
    override fun invoke(): Any {
        return "showAdNetworkBackup_ onAdShowed"
    }
}
