/*
 * Adapts a load callback into a no-argument function that reports ENCRYPT_ERROR as a load failure
 * when invoked.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError

class EncryptErrorCallback(private val callback: DortaLorAdLoadCallback) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(DortaLorAdError.ENCRYPT_ERROR)
    }
}
