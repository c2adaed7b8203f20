/*
 * When invoked, reports the fixed DECRYPT_ERROR to the callback's onAdFailedToLoad and holds no
 * other state.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import com.dortalor.android.sdk.ads.model.DortaLorAdError

class DecryptErrorNotifier(private val callback: DortaLorAdLoadCallback) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(DortaLorAdError.DECRYPT_ERROR)
    }
}
