/*
 * Passes each show callback (shown, click, failure) straight to the wrapper, unchanged and with no
 * other work.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Forwards show callbacks to the delegate.*/
internal class AdShowDelegateCallback(
    val delegate: ShowAdListenerWrapper
): AdShowCallback2 {

    /**
     * The delegate is non-null, so every event reaches it, unlike the callbacks that hold a
     * nullable delegate.
     */
    override fun onAdShowed(
        adData: IKSdkBaseLoadedAd
    ) {
        delegate.onAdShowed(adData)
    }

    override fun onAdClick() {
        delegate.onAdClick()
    }

    override fun onAdShowFail(
        error: IKAdError
    ) {
        delegate.onAdShowFail(error)
    }
}
