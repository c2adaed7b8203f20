/*
 * When invoked, builds the log text for a failed show, putting in the error through its toString.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdShowFailMessage(
    private val error: IKAdError
): Function0<String> {

    override fun invoke(): String {
        val logMessage: String = "showAdNetworkBackup_ onAdShowFail_ $error"
        return logMessage
    }
}
