/*
 * Reports the outcome of a preload to a thread waiting on latch. Success sets loaded to true
 * before counting down, so a thread released by await already sees the flag. Failure only counts
 * down and leaves loaded unchanged.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

internal class BannerLoadListener2(
    val loaded: AtomicBoolean,
    val latch: CountDownLatch
) : AdLoadListener {
    override fun onAdLoadFail(error: IKAdError) {
        AdLogger.log("BannerController", PreloadFailErrorLog(error))
        latch.countDown()
    }

    override fun onAdLoaded() {
        AdLogger.log("BannerController", PreloadAdLoadedMessage)
        loaded.set(true)
        latch.countDown()
    }
}
