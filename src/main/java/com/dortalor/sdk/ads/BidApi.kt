/*
 * Retrofit service for the bid server, with paths relative to the base URL of the Retrofit
 * instance it is built from. The two POSTs hand back the raw String inside Response, leaving
 * status checks and parsing to the caller.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.RemoteBaseUrlResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * HTTP endpoints for bidding; the bid and notice bodies are sent as plain text, and each call
 * suspends until the response arrives.
 */
interface BidApi {
    @POST("api/v1/bid")
    @Headers("Content-Type: text/plain")
    suspend fun requestBid(@Body str: String): Response<String>

    /**
     * Takes no body; only the response model is typed.
     */
    @GET("api/v1/location-url/location")
    suspend fun getLocationUrl(): Response<RemoteBaseUrlResponse>

    @POST("api/v1/bid/notice")
    @Headers("Content-Type: text/plain")
    suspend fun sendBidNotice(@Body str: String): Response<String>
}
