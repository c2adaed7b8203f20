/*
 * Also ignores both load outcomes; ShowAdListenerAdapter passes it when it reloads after a failed
 * show.
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

class EmptyFirstAdLoadCallback : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
    }

    override fun onAdLoaded() {
    }
}
