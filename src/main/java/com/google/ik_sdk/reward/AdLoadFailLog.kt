/*
 * Builds load-failure log text: "onAdLoadFail " followed by the error's string form.
 */
package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class AdLoadFailLog(private val error: IKAdError) : () -> String {
    override fun invoke(): String = "onAdLoadFail ${error}"
}
