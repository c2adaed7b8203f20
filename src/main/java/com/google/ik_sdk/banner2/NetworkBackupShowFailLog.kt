/*
 * Formats the backup-network show failure log line from a fixed prefix and the error captured at
 * construction.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.ui.core.StringFormatter

internal class NetworkBackupShowFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String {
        return StringFormatter.withError("showAdNetworkBackup_ onAdShowFail_ ", error)
    }
}
