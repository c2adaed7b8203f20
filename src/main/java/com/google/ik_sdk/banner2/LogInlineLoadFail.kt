/*
 * Keeps the error so the message, with the error's string form, is built only when the line is
 * logged.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Formats the inline preload's failure only when it is logged.
 */
internal class LogInlineLoadFail(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "preloadAd_ loadBackupAd_ onAdLoadFail_ $error"
}
