/*
 * Holds an IKAdError and formats it into the showAdNetworkBackup failure message on invoke.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ShowBackupFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "showAdNetworkBackup_ onAdShowFail_ $error"
}
