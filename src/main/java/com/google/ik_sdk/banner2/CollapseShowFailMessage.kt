/*
 * Lazily builds the collapse-banner show-failure log line, embedding the given error's string
 * form.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class CollapseShowFailMessage(
    private val error: IKAdError
): Function0<String> {
    override fun invoke(): String {
        return "showAdsCollapse_ onAdShowFail_ $error"
    }
}
