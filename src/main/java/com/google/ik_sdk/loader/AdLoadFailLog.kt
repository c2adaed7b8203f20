/*
 * Lazily builds the failed-load log message, embedding the error's string form when invoked.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class AdLoadFailLog(private val error: IKAdError) : () -> String {
      override fun invoke(): String {
            return "onAdLoadFail $error"
      }
}
