/*
 * Puts a screen's native preload behind the premium check, then turns the display listener's
 * callbacks into the plain load listener's.
 */
package com.google.ik_sdk.nativead

import ads.widget.tasks.AdObject
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.invertedFlagSuspend
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import listener.AdLoadListener as NativeDisplayListener

/**
 * Preloads a screen's native ad, unless the user has removed ads: then the listener hears
 * USER_PREMIUM and no network is asked.
 */
internal suspend fun PremiumCheckedAdLoad(listener: AdLoadListener, screen: String) {
    // invertedFlagSuspend must return true for the load to go ahead; false stops here with
    // USER_PREMIUM and logs under the native controller's tag.
    if (!invertedFlagSuspend()) {
        AdLogger.log("IKNativeController", PreloadPremiumErrorMessage)
        listener.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
        return
    }
    // The adapter drops the loaded AdObject, so listener learns only that a load succeeded, not
    // what loaded.
    AdNetworkRouter.instance.loadNativeDisplay(object : NativeDisplayListener {
        override fun onAdLoadFail(error: IKAdError) = listener.onAdLoadFail(error)

        override fun onAdLoaded(ad: AdObject?) = listener.onAdLoaded()
    }, screen)
}
