/*
 * Sets the base URL of BidApiClient, preferring the value stored on the device and asking the
 * remote location endpoint only when none is stored. Whenever the URL changes, services are reset
 * so that later calls use it. Every failure is caught and logged, leaving the current URL in
 * place.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.RemoteBaseUrlResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class BaseUrlFetcher
{
    suspend fun CoroutineScope.fetch()
    {
        // A failure while reading the stored URL falls through to the remote request
        runCatching {
            val baseUrlFlow = DataStoreHelper.getStoredValueFlow()
            val baseUrl = baseUrlFlow.first()
            // Because runCatching is inline, this return leaves fetch itself and skips the remote
            // request.
            if (baseUrl != null && baseUrl.isNotBlank())
            {
                BidApiClient.baseUrl = baseUrl
                BidApiClient.resetServices()
                return
            }
        }

        runCatching {
            val apiClient = BidApiClient.getSecondaryService()
            val apiResult = apiClient.getLocationUrl()
            // HTTP outcomes become one of two states: a payload for a successful non-null body, or
            // UrlAdData holding the message and, for a non-success reply, the status code.
            val state = try {
                val response = apiResult.raw()
                if (response.isSuccessful) {
                    val body = apiResult.body()
                    if (body != null) {
                        PayloadAdData(body)
                    } else {
                        UrlAdData("Empty body")
                    }
                } else {
                    UrlAdData(response.message, response.code)
                }
            } catch (e: Exception) {
                UrlAdData(e.message)
            }

            when (state) {
                is PayloadAdData -> {
                    // A body of another type, or a blank data field, is logged as success but
                    // changes nothing.
                    val data = state.payload as? RemoteBaseUrlResponse
                    if (data == null) {
                        logSuccess(null)
                        return
                    }
                    val fetchedUrl = data.data
                    if (fetchedUrl.isNullOrBlank()) {
                        logSuccess(data)
                        return
                    }
                    // Stored before being applied, so the next fetch uses it without a request.
                    DataStoreHelper.saveValue(fetchedUrl)
                    BidApiClient.baseUrl = fetchedUrl
                    BidApiClient.resetServices()
                    logSuccess(data)
                }
                is UrlAdData -> {
                    AdLogger.logDebug("requestBaseUrl State.Error ${state.weight} ${state.url}")
                }
            }
        }.onFailure { e ->
            AdLogger.logDebug("requestBaseUrl State.Error ${e.message}")
        }
    }

    private fun logSuccess(data: RemoteBaseUrlResponse?) {
        AdLogger.logDebug("requestBaseUrl State.Success: ${data?.data}")
    }
}
