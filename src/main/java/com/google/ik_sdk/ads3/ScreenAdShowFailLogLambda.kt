package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Supplies, when invoked, a log message naming the screen and the show-failure error's string
 * form.
 */
internal class ScreenAdShowFailLogLambda(private val screenName: String, private val error: IKAdError) : () -> String {
    override fun invoke(): String = "screen=$screenName onAdsShowFail $error"
}
