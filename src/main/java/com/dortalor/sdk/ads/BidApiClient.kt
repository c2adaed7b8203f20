/*
 * Holds the Retrofit services used to reach the bid API and the OkHttp client settings behind
 * them. Services come from lazily built Retrofit instances, and apiService caches one once
 * initBidService or resetServices has run; getBidService prefers that cached service. Every client
 * from createHttpClient turns call failures into synthetic error responses instead of exceptions.
 */
package com.dortalor.sdk.ads

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import retrofit2.Retrofit
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

internal object BidApiClient {

    var baseUrl: String = "https://api-mediation-bid.example/"

    internal var apiService: BidApi? = null

    private val interceptors = arrayListOf<Interceptor>()

    // Turns a failed call into a synthetic response instead of throwing
    fun interceptErrors(chain: Interceptor.Chain): Response {
        return try {
            val request = chain.request().newBuilder().build()
            chain.proceed(request)
        } catch (e: Exception) {
            // For example, a SocketTimeoutException becomes a 408 response whose message is the
            // exception's message and whose body wraps the exception's text in braces. An unknown
            // host or a shutdown connection becomes 400, and anything else becomes 404.
            val code: Int = when (e) {
                is SocketTimeoutException -> 408
                is ConnectionShutdownException, is UnknownHostException -> 400
                is IOException -> 404
                is IllegalStateException -> 404
                else -> 404
            }
            Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message(e.message.orEmpty())
                .body("{$e}".toResponseBody(null)).build()
        }
    }

    private val bidRetrofit: Lazy<Retrofit> = lazy(RetrofitProvider)

    private val mediationRetrofit = lazy(RetrofitProvider)

    private val secondaryRetrofit: Lazy<BidApi> = lazy { RetrofitProvider().create(BidApi::class.java) }

    internal fun createHttpClient(): OkHttpClient {
        val httpBuilder = OkHttpClient().newBuilder().apply {
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            callTimeout(30, TimeUnit.SECONDS)
        }
        // Clearing first keeps repeated calls from stacking duplicate interceptors on the shared
        // list.
        interceptors.clear()
        addDefaultInterceptors()
        interceptors.forEach { httpBuilder.addInterceptor(it) }

        return httpBuilder.build()
    }

    private fun addDefaultInterceptors() {
        interceptors.add(Interceptor { interceptErrors(it) })
    }

    /**
     * Without a cached apiService, this creates a new service object from the lazily built
     * Retrofit on every call.
     */
    fun getBidService() = apiService ?: bidRetrofit.value.create(BidApi::class.java)

    fun getSecondaryService() = secondaryRetrofit.value

    // After a base URL change the bid service is rebuilt against the new URL.
    fun resetServices() {
        apiService = RetrofitProvider().create(BidApi::class.java)
    }

    fun initBidService() {
        apiService = bidRetrofit.value.create(BidApi::class.java)
    }
}
