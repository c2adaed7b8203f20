/*
 * Builds the backup show failure line that BannerAdShowListener2 logs, ending with the error's
 * string form.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowPlaygapBackupFailLogMessage(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "showPlaygapAdBackup_ onAdShowFail_ ".plus(error)
}
