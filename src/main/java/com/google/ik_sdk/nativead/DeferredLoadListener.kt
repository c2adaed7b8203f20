/*
 * Bridges a load callback to a waiting CompletableDeferred. A success completes it with true; a
 * failure first tells adListener and then completes it with false.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadListener
import kotlinx.coroutines.CompletableDeferred

/**
 * Completes the waiting load with true once an ad loaded; a failure goes to the screen's listener
 * and completes it with false, so the waiter does not report it again.
 */
internal class DeferredLoadListener(
    private val loadResult: CompletableDeferred<Boolean>,
    private val adListener: listener.AdLoadListener,
) : AdLoadListener {
    override fun onAdLoaded() {
        // complete ignores any later call, so only the first outcome counts, and a success never
        // reaches adListener.
        loadResult.complete(true)
    }

    override fun onAdLoadFail(error: IKAdError) {
        // The screen's listener hears the error before the waiter resumes.
        adListener.onAdLoadFail(error)
        loadResult.complete(false)
    }
}
