/*
 * Defers formatting of the backup-load failure message until the lambda is invoked, so the error
 * is formatted only when the message is used.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.ui.core.StringFormatter

/**
 * Log message: load backup ad failed
 */
internal class LoadBackupAdFailLog(
    val error: IKAdError,
) : () -> String {
    override fun invoke(): String {
        return StringFormatter.format("loadAndShowBackupAd_ onAdLoadFail_ ", error)
    }
}
