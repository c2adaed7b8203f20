package com.google.ik_sdk.reward

import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Both load callbacks work only from the adManager given here.
 */
class AdListenerImpl(
    private var adManager: AdManager?,
    private val screen: String
) : AdLoadListener {
    // adManager is never set, so both callbacks throw a NullPointerException
    override fun onAdLoaded() {
        adManager!!
    }

    override fun onAdLoadFail(error: IKAdError) {
        adManager!!
    }
}
