/*
 * Builds the show-failure log line, embedding the error's text, only when the logger invokes it.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.functions.Function0

internal class AdNetworkShowFailMessage(
    private val error: IKAdError
): Function0<String> {
    override fun invoke(): String {
        return "showAdNetwork_  onAdShowFail_ $error"
    }
}
