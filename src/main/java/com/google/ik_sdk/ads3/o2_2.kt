/*
 * Both helpers ignore a null callback; b builds a fresh error with code OTHER on every call
 * instead of being passed one.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/** Tells a callback its outcome, as IkSdkCallbackRunnable posts it: [a] success, [b] the catch-all error. */
object o2_2 {
    @JvmStatic
    fun a(callback: t2_2?) {
        callback?.onSuccess()
    }

    @JvmStatic
    fun b(callback: t2_2?) {
        callback?.onError(IKAdError(IKSdkErrorCode.OTHER))
    }
}
