/*
 * Reports a native network's failed load as a coroutine body. It logs the error message through
 * the controller, then gives the event listener the network, placement, unit id and error, and
 * finally fails the show listener with that same error. The order is fixed, so the event listener
 * always hears the failure before the show listener.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.callback.AdEventListener
import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A native network's failed load for a show (NetworkCallback.onAdLoadFail): the network's error
 * goes to the event listener and the show listener, as the callback's invalid-ad case does.
 */
internal class LoadFailHandlerTask(
    private val controller: NetworkShowHandler, private val loadCallback: AdEventListener,
    private val adUnitId: String, private val placement: String,
    adLayout: IkmWidgetAdLayout, adView: IKWidgetAdViewCore,
    private val listener: AdShowCallback2, private val adNetwork: String, private val error: IKAdError,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.logMessage("showAd load fail ${error.message}")
        loadCallback.onNetworkError(adNetwork, placement, adUnitId, error)
        // The show listener hears the failure last, after the log and the network error event.
        listener.onAdShowFail(error)
    }
}
