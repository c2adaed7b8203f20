/*
 * A no-argument function that does nothing until invoked, then hands the stored response to the
 * callback's onAdLoaded.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback

class AdLoadedNotifier(
    private val callback: DortaLorAdLoadCallback,
    private val response: DortaLorAdResponse
) : () -> Unit {
    override fun invoke() {
        callback.onAdLoaded(response)
    }
}
