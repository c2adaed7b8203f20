/*
 * Sends one encrypted notice, built from an ID and a value, to the bid API and only logs the
 * outcome. Nothing is returned or thrown: an encryption result of null skips the request, and any
 * exception is caught and logged.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.core.DortaLorAdHolder
import com.dortalor.android.sdk.ads.data.sources.remote.model.RemoteNotice

internal class SendNoticeCoroutine(private val id: String, private val value: String) {
    suspend fun invokeSuspend() {
        kotlin.runCatching {
            val remoteNotice = RemoteNotice(
                id, value
            )
            val encryptedNotice = DortaLorAdHolder.encryptObject(remoteNotice, RemoteNotice::class.java)
            AdLogger.logDebug("remoteNotice $remoteNotice")
            encryptedNotice?.let { encryptedDailyNotice ->
                val response = BidApiClient.getBidService()
                    .sendBidNotice(encryptedDailyNotice)
                // A successful response with a body counts as success. An empty body, an HTTP
                // error with its message and code, or a thrown exception each become a UrlAdData
                // that is only logged.
                val state: AdData = try {
                    if (response.isSuccessful) {
                        response.body()?.let { PayloadAdData(it) } ?: UrlAdData("Empty body")
                    } else {
                        UrlAdData(response.message(), response.code())
                    }
                } catch (e: Exception) {
                    UrlAdData(e.message)
                }
                when (state) {
                    is PayloadAdData -> {
                        AdLogger.logDebug("State.Success")
                    }
                    is UrlAdData -> {
                        AdLogger.logDebug("State.Error${state.url}${state.weight}")
                    }
                }
            }
        }.onFailure {
            AdLogger.logDebug("State.onFailure:${it}")
        }
    }
}
