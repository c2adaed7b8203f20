/*
 * Listens to a Playgap show. When it fails, the adapter's showing state is cleared before the
 * error is reported, so the adapter is free for another show by the time the listener hears it.
 */
package com.google.ik_sdk.playgap

import com.google.ik_sdk.callback.AdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import io.playgap.sdk.ShowError
import io.playgap.sdk.ShowListener

/**
 * Hears how a Playgap interstitial's show ended; written from its caller
 * (PlaygapShowInterstitialCoroutine): a failed show is no longer showing, and the listener hears the
 * failure under the adapter's network and format.
 */
internal class ReloadTodayDataAction(
    private val adapter: PlaygapLazyAdapter,
    private val listener: AdEventListener,
    private val screen: String,
) : ShowListener {
    override fun onShowFailed(error: ShowError) {
        adapter.setShowing(false)
        // The Playgap ShowError is wrapped in an IKAdError so the listener receives the SDK's own
        // error type, tagged with the adapter's network name.
        listener.onNetworkError(adapter.adNetworkName(), screen, adapter.getAdType(), IKAdError(error))
    }
}
