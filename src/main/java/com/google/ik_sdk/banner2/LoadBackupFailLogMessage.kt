/*
 * Builds a backup load failure log line by appending the error's string form.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class LoadBackupFailLogMessage(
    private val error: IKAdError,
) : () -> String {
    override fun invoke(): String = "loadAndShowBackupAd_ onAdLoadFail_ ".plus(error)
}
