package app.challenges2

import app.history.HistoryRefreshCallback
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import android.util.Log
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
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
 * Kind 2 (the challenge history's date range filter) and kinds 22 on (the HTTP client's setup) of
 * the merged lambda ChallengeLambdas. Nothing in this tree builds ChallengeLambdas with these
 * kinds; they stay here, excluded, until the classes they call exist.
 */
internal class ChallengeLambdaKinds(private val lambdaId: Int) :
    Lambda<Any>(1), Function1<Any?, Any> {
    operator override fun invoke(value: Any?): Any {
        return when (lambdaId) {
            // Both fields of the RangePair have to be Long, or the cast fails. Either way e_2.d
            // and e_2.e are overwritten with the new range.
            2 -> {
                val range = (value as RangePair<*, *>)

                val first = range.first as Long
                val second = range.second as Long
                if (e_2.d == 0L) {
                    e_2.d = first
                    e_2.e = second
                } else {
                    e_2.d = first
                    e_2.e = second
                }

                // Kind 0 filters the all-challenges screen and kind 1 filters the completed one,
                // each using the stored range.
                ChallengesHistory.refreshListener?.let { listener ->
                    val d = e_2.d
                    val e = e_2.e
                    val callback = listener as HistoryRefreshCallback
                    when (callback.kind) {
                        0 -> {
                            Log.d("date_tag", "filterAll: $d and $e")
                            Log.i("CH_HISTORY", "all challenges: " + e_2.d)
                            (callback.fragment as AllChallengesFragment).applyDateFilter(e_2.d, e_2.e)
                        }

                        1 -> {
                            Log.i("CH_HISTORY", "complete challenges: " + e_2.d)
                            (callback.fragment as CompletedChallengesFragment).applyDateFilter(e_2.d, e_2.e)
                        }

                        else -> {}
                    }
                }

                // When the kind is 1, this block filters the completed screen a second time with
                // the same range.
                ChallengesHistory.refreshListener?.let { listener ->
                    val callback = listener as HistoryRefreshCallback
                    when (callback.kind) {
                        1 -> {
                            Log.i("CH_HISTORY", "complete challenges: " + e_2.d)
                            (callback.fragment as CompletedChallengesFragment).applyDateFilter(e_2.d, e_2.e)
                        }

                        else -> {}
                    }
                }

                // Any kind other than 0 or 1 is treated as the incomplete-challenges screen.
                ChallengesHistory.refreshListener?.let { listener ->
                    val d = e_2.d
                    val e = e_2.e
                    val callback = listener as HistoryRefreshCallback
                    when (callback.kind) {
                        0, 1 -> {}
                        else -> (callback.fragment as IncompleteChallengesFragment).applyDateFilter(d, e)
                    }
                }

                Unit
            }

            // Installs one interceptor on the request send phase and two on the response receive
            // phase. They are added in that order, so ContentInterceptor runs ahead of
            // PluginInterceptor(3) at receive.
            22 -> {
                val client = (value as HttpClientHandle)
                client.requestPipeline.intercept(RequestPhases.send, PluginInterceptor(2, null))
                val phase = ResponsePhases.receive
                val responsePipeline = client.responsePipeline
                responsePipeline.intercept(phase, ContentInterceptor(null))
                responsePipeline.intercept(phase, PluginInterceptor(3, null))

                Unit
            }

            23 -> {
                (value as ContentSettings)

                Unit
            }

            // This ignores value entirely and returns Unit.
            24 -> {
                Unit
            }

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
                var str: String = pair.first as String
                pair.second?.let { v ->

                    str += "=" + v
                }

                str

            }

            // Unwraps the CaselessKey to its content and keeps the value unchanged.
            28 -> {
                val entry = (value as Map.Entry<*, *>)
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
