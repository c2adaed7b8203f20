package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.functions.Function0

/**
 * Deferred log text for a failed show, including the error's string form.
 */
internal class ScreenAdShowFailLogLambda(private val screenName: String, private val error: IKAdError) : Function0<String> {
    override fun invoke(): String = "screen=$screenName onAdsShowFail $error"
}
