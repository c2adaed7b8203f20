/*
 * Builds the load-and-show failure log line from a fixed prefix and the captured error.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import app.ui.core.StringFormatter

internal class LoadAndShowFailLog(
    private val error: IKAdError,
) : () -> String {
    override fun invoke(): String = StringFormatter.withError("loadAndShowAd_ onAdShowFail_ ", error)
}
