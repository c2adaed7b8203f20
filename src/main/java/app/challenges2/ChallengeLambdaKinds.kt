/*
 * Acts as a one-argument function whose body is chosen by lambdaId, which is fixed at
 * construction. Kind 22 wires interceptors into an HTTP client's pipelines. Kinds 23 to 26 only
 * cast the argument and return Unit. Kind 27 turns a pair into text, and kind 28 and every
 * unlisted id turn a map entry into a MapEntry with a new key. The cast in each branch is the only
 * type check, so a wrong argument throws ClassCastException.
 */
package app.challenges2

import contents.ContentInterceptor
import contents.ContentSettings
import httpclient.HttpClientHandle
import keyvalue.CaselessKey
import keyvalue.MapEntry
import kotlin.jvm.internal.Lambda
import plugins.PluginInterceptor
import requests.RequestPhases
import responses.ResponsePhases
import util.RangePair
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

/**
 * Kinds 22 on (the HTTP client's setup) of the merged lambda ChallengeLambdas. Nothing builds ChallengeLambdas with these
 * kinds.
 */
internal class ChallengeLambdaKinds(private val lambdaId: Int) :
    Lambda<Any>(1), Function1<Any?, Any> {
    operator override fun invoke(value: Any?): Any {
        return when (lambdaId) {
            // Installs one interceptor on the request send phase and two on the response receive
            // phase. They are added in that order, so ContentInterceptor runs ahead of
            // PluginInterceptor(3) at receive.
            22 -> {
                // The cast runs first, so a wrong argument throws before any interceptor is added.
                val client = (value as HttpClientHandle)
                client.requestPipeline.intercept(RequestPhases.send, PluginInterceptor(2, null))
                val phase = ResponsePhases.receive
                val responsePipeline = client.responsePipeline
                responsePipeline.intercept(phase, ContentInterceptor(null))
                responsePipeline.intercept(phase, PluginInterceptor(3, null))

                Unit
            }

            // The cast is this kind's whole effect: a ContentSettings passes and Unit comes back,
            // and anything else throws.
            23 -> {
                (value as ContentSettings)

                Unit
            }

            // This ignores value entirely and returns Unit.
            24 -> {
                Unit
            }

            // An HttpsURLConnection also passes this cast, because that class extends
            // HttpURLConnection.
            25 -> {
                (value as HttpURLConnection)

                Unit
            }

            26 -> {
                (value as HttpsURLConnection)

                Unit
            }

            // Builds "key=value", or just "key" when the second element is null. For example,
            // ("a", 1) becomes "a=1" and ("a", null) becomes "a".
            27 -> {
                val pair = (value as Pair<*, *>)
                // The first element must be a non-null String. The second may be of any type and
                // is appended through its string form, so ("n", 2.5) gives "n=2.5".
                var str: String = pair.first as String
                pair.second?.let { v ->

                    str += "=" + v
                }

                str

            }

            // Unwraps the CaselessKey to its content and keeps the value unchanged.
            28 -> {
                val entry = (value as Map.Entry<*, *>)
                // A null key, or a key that is not a CaselessKey, makes the cast throw.
                MapEntry((entry.key as CaselessKey).content, entry.value)

            }

            else -> {
                // Every id outside 0 to 28 lands here. The key has to be a String, or the cast
                // fails.
                val entry = (value as Map.Entry<*, *>)
                MapEntry(kotlin.jvm.internal.n_2.k(entry.key as String), entry.value)

            }
        }
    }
}
