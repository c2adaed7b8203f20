/*
 * A one-shot action that VastPlayer invokes when a load fails; the analytics event goes out before
 * the listener hears of it.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.model.DortaLorAdError

/** Reports a failed VAST load: the vast_error event, then the load listener. */
internal class VastError(private val owner: VastPlayer, private val code: AdErrorCode) {
    operator fun invoke() {
        // Without player state the call does nothing.
        val state = owner.state ?: return
        AdAnalytics.logVastError(state.context, code.value, "load", state.vastModel.data?.network)
        state.listener.onAdFailedToLoad(DortaLorAdError(code.value, DortaLorAdError.AD_RESPONSE_INVALID.code))
    }
}
