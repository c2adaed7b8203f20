package com.google.ik_sdk.reward

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.functions.Function0

/**
 * Lazy message; the error's toString follows "onAdLoadFail ".
 */
class AdLoadFailLog(private val error: IKAdError) : Function0<String> {
    override fun invoke(): String = "onAdLoadFail ${error}"
}
