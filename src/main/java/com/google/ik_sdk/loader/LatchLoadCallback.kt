/*
 * Turns one load result into a shared success flag and one latch countdown, so a waiting caller
 * can read the flag once the count reaches zero.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal class LatchLoadCallback(
    private val isSuccess: AtomicBoolean,
    private val latch: CountDownLatch
) : AdLoadListener {
    override fun onAdLoaded() {
        isSuccess.set(true)
        latch.countDown()
    }

    override fun onAdLoadFail(error: IKAdError) {
        // An ad that is already loaded also counts as success
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            isSuccess.set(true)
        }
        // The latch counts down on every failure too, so a failed load does not leave a waiter
        // blocked.
        latch.countDown()
    }
}
