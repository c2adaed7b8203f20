/*
 * Lets a waiting thread block on a CountDownLatch until a load finishes, then read the outcome
 * from an AtomicBoolean.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

// Records the load result and releases the latch
internal class LoadLatchListener(
    private val loaded: AtomicBoolean,
    private val latch: CountDownLatch,
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        // The flag is set before countDown, so a thread released from await sees the final result.
        loaded.set(false)
        latch.countDown()
    }
    override fun onAdLoaded() {
        loaded.set(true)
        latch.countDown()
    }
}
