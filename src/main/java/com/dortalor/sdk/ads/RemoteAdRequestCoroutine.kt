/*
 * Requests a bid for one ad unit and reports the outcome to a DortaLorAdLoadCallback. The request
 * object is encrypted by DortaLorAdHolder and sent through the bid service, and a successful body
 * is decoded back into a DortaLorAdResponse. Success and each kind of failure are delivered by a
 * callback object launched on the main dispatcher within the caller's scope.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.core.DortaLorAdHolder
import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.data.sources.remote.model.RemoteDortaLorAd
import com.dortalor.android.sdk.ads.listener.pub.DortaLorAdLoadCallback
import kotlinx.coroutines.CoroutineScope

internal class RemoteAdRequestCoroutine(
    private val adUnit: String,
    private val loadCallback: DortaLorAdLoadCallback
) {
    suspend fun run(scope: CoroutineScope) {
        // Only adunit is set on the request object before it is encrypted.
        val remoteAds = RemoteDortaLorAd().apply {
            this.adunit = this@RemoteAdRequestCoroutine.adUnit
        }

        AdLogger.logDebug("remoteAds : $remoteAds")
        try {
            val body = DortaLorAdHolder.encryptObject(remoteAds, RemoteDortaLorAd::class.java)
            AdLogger.logDebug("body : $body")

            // An encryption failure ends the request before any network call is made.
            if (body == null) {
                AdsCore.launchOnScope(scope, EncryptErrorCallback(loadCallback))
                return
            }
            // Exceptions thrown by the request call itself sit outside the inner try, so they
            // reach the outer catch and go to AdLoadFailureAction.
            val message = BidApiClient.getBidService().requestBid(body)
            // The inner try turns HTTP failures, empty bodies and response-reading exceptions into
            // UrlAdData, so they reach AdErrorNotifier rather than the generic failure path.
            val requestState = try {
                if (message.isSuccessful) {
                    val data = message.body()
                    if (data != null) {
                        PayloadAdData(data)
                    } else {
                        UrlAdData("Empty body")
                    }
                } else {
                    UrlAdData(message.message(), message.code())
                }

            } catch (e: Exception) {
                UrlAdData(e.message)
            }
            if (requestState is PayloadAdData) {
                AdLogger.logDebug("requestAds State.Success: ${requestState.payload}")
                // Guards a null success value even though a null body already becomes UrlAdData
                // above.
                if (requestState.payload == null) {
                    AdsCore.launchOnScope(scope, ResponseInvalidCallback(loadCallback))
                    return
                }

                // The payload is decoded with DortaLorAdHolder.getObject, and a null result is
                // reported as a decrypt error rather than an invalid response.
                val response =
                    DortaLorAdHolder.getObject<DortaLorAdResponse>(
                        requestState.payload as String,
                        DortaLorAdResponse::class.java
                    )
                AdLogger.logDebug("repsonse: $response")
                if (response == null) {
                    AdsCore.launchOnScope(scope, DecryptErrorNotifier(loadCallback))
                } else {
                    AdsCore.launchOnScope(scope, AdLoadedNotifier(loadCallback, response))
                }
            } else if (requestState is UrlAdData) {
                AdLogger.logDebug("requestAds State.Error ${requestState.weight} ${requestState.url}")
                AdsCore.launchOnScope(scope, AdErrorNotifier(loadCallback, requestState))
            }

        } catch (error: Throwable) {
            // Catches any Throwable from encryption, the request or decoding, and hands it to
            // AdLoadFailureAction on the main dispatcher.
            AdsCore.launchOnScope(scope, AdLoadFailureAction(loadCallback, error))
        }
    }
}
