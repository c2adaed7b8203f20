/*
 * Formats its IKAdError into the same text as ShowBackupFailLog; BannerControllerListener uses
 * this one on show failure.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowBackupFailWithErrorLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "showAdNetworkBackup_ onAdShowFail_ $error"
}
