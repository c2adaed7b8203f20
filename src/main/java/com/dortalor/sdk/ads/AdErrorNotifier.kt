/*
 * Wraps a failed-load report as a no-argument function that, when invoked, passes an error built
 * from the stored ad data to the callback.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError

class AdErrorNotifier(
    private val callback: DortaLorAdLoadCallback,
    private val errorInfo: AdData
) : () -> Unit {
    override fun invoke() {
        // A null url is sent as an empty string and a null weight as DortaLorAdError.UNKNOWN.code.
        callback.onAdFailedToLoad(
            DortaLorAdError(
                errorInfo.url ?: "",
                errorInfo.weight ?: DortaLorAdError.UNKNOWN.code
            )
        )
    }
}
