package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Bridges the callbacks to blocking code: the result flag is set before countDown, so a waiter
 * sees it once await returns.
 */
internal class LatchLoadListener(
    private val success: AtomicBoolean,
    private val latch: CountDownLatch,
) : AdLoadListener {
    override fun onAdLoaded() {
        success.set(true)
        latch.countDown()
    }

    /**
     * A failure also counts down, so a waiter is never left blocked by a failed load; it leaves
     * another network's success in place.
     */
    override fun onAdLoadFail(error: IKAdError) {
        latch.countDown()
    }
}
