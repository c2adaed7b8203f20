/*
 * Builds an ad load failure log message that embeds the error's string form.
 */
package com.google.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class AdLoadFailLog(val error: IKAdError) : () -> String {
    override fun invoke(): String = "onAdLoadFail error=$error"
}
