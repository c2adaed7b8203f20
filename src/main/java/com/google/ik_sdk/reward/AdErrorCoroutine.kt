package com.google.ik_sdk.reward

import com.google.ik_sdk.load.AdManager
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Keeps screen and error; run() works from the adManager passed here.
 */
class AdErrorCoroutine(
    private var adManager: AdManager?,
    private val screen: String,
    private val error: IKAdError,
) {
    fun run() {
        // adManager is never set, so this throws a NullPointerException
        adManager!!
    }
}
