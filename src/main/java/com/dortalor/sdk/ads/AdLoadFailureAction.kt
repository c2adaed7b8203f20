/*
 * Defers a load-failure report: invoking this function object passes the throwable's message, or
 * an empty string when it has none, and the UNKNOWN code to the callback.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError

class AdLoadFailureAction(
    private val callback: DortaLorAdLoadCallback,
    private val error: Throwable
) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(
            DortaLorAdError(
                error.message.orEmpty(),
                DortaLorAdError.UNKNOWN.code
            )
        )
    }
}
