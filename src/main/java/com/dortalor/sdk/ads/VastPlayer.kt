/*
 * Starts VAST loading on the IO dispatcher when the device is online, and otherwise reports a
 * no-network error. Errors run VastError on the main thread, and only when state is non-null.
 */
package com.dortalor.sdk.ads

import android.content.Context
import network.NetworkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class VastPlayer(
    val context: Context,
    val state: VastPlayerState?
) {

    private val scope = CoroutineScope(Dispatchers.Main)

    fun loadVideoWithData(xmlData: String) {
        AdLogger.logDebug("VASTPlayer loadVideoWithData\n$xmlData")
        if (NetworkUtils.isOnline(context)) {
            // scope defaults to Main, so the dispatcher given here moves loading off the UI
            // thread.
            scope.launch(Dispatchers.IO) {
                VastLoad(this@VastPlayer, xmlData).invoke()
            }
        } else {
            sendError(AdErrorCode.ERROR_NO_NETWORK)
        }
    }

    fun sendError(code: AdErrorCode) {
        AdLogger.logDebug("VASTPlayer  sendError")
        // With no state, errors are only logged.
        if (state != null) {
            scope.launch(Dispatchers.Main) {
                VastError(this@VastPlayer, code).invoke()
            }
        }
    }
}
