/*
 * Forwards a rewarded ad's show failure to its own listener or the controller's default, passing
 * an IKAdError through unchanged and replacing any other error with a SHOWING_FAIL error naming
 * the network.
 */
package com.google.ik_sdk.adapters

import com.google.ik_sdk.listener.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

class ShowFailCallback(
    val owner: RewardedAdController
) : AdEventListener() {
    override fun onAdShowFailed(adNetwork: String, error: Any) {
        (listener ?: owner.defaultListener)?.onAdFail(
            owner.networkName,
            error as? IKAdError
                ?: IKAdError(IKSdkErrorCode.SHOWING_FAIL.code, "${owner.networkName} ${IKSdkErrorCode.SHOWING_FAIL.message}")
        )
    }
}
