/*
 * Hands an asynchronous ad load result to a thread blocked on the latch, using the shared flag.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Records whether the ad loaded and releases the waiting latch.*/
class AdLoadLatchCallback(
    private val loadedFlag: AtomicBoolean,
    private val latch: CountDownLatch
) : AdLoadListener {

    override fun onAdLoaded() {
        // Written before countDown, so a thread that returns from await sees this value.
        loadedFlag.set(true)
        latch.countDown()
    }

    override fun onAdLoadFail(
        error: IKAdError
    ) {
        // A failure writes false and drops the error itself.
        loadedFlag.set(false)
        latch.countDown()
    }
}
