/*
 * Formats preload failure log text from the given error's string form.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class PreloadLoadFailMessage(
    private val error: IKAdError
) : Function0<String> {

    override fun invoke(): String {
        return "preloadAd_ onAdLoadFail_ $error"
    }
}
