/*
 * Builds a new Retrofit on every invoke, reading BidApiClient.baseUrl at call time, so a changed
 * URL applies to the next build.
 */
package com.dortalor.sdk.ads

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object RetrofitProvider : () -> Retrofit {
    override fun invoke(): Retrofit {
        val b = Retrofit.Builder()
        b.baseUrl(BidApiClient.baseUrl)
        val instance = ScalarsConverterFactory.create()
        // Converters are tried in the order added, so String and primitive bodies go to scalars
        // before Gson.
        b.addConverterFactory(instance)
        val gson = Gson()
        b.addConverterFactory(GsonConverterFactory.create(gson))
        val httpClient = BidApiClient.createHttpClient()
        b.client(httpClient)
        return b.build()
    }
}
