/*
 * Packs many one-argument callbacks into one Function1 class, with the id given at construction
 * choosing the body that invoke runs. Most ids only test whether a List is empty or check that the
 * argument is a Boolean. Id 2 stores a picked date range in e_2.d and e_2.e, then reloads
 * whichever challenge-history tab ChallengesHistory.refreshListener points to. The companion
 * object holds one prebuilt instance per id.
 */
package app.challenges2

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2
import kotlin.jvm.internal.Lambda
import android.util.Log
import app.history.HistoryRefreshCallback
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory

/**
 * Lambda<Any>(1) declares an arity of one, matching the single parameter of invoke.
 */
internal class ChallengeLambdas(private val lambdaId: Int) :
    Lambda<Any>(1), Function1<Any?, Any> {
    operator override fun invoke(value: Any?): Any {
        return when (lambdaId) {
            // Returns true for an empty list, and a null or non-List argument makes the cast
            // throw; ids 3, 4, 5, 6, 10, 11 and 13 do the same.
            0 -> {
                (value as List<*>).isEmpty()

            }

            // The cast is the only work: it throws on a null or non-Boolean argument, and
            // otherwise Unit comes back; ids 7, 8, 9, 12 and 14 to 21 behave the same.
            1 -> {
                (value as Boolean)

                Unit
            }

            // Both fields of the picked range have to be Long, or the cast fails. Either way e_2.d
            // and e_2.e are overwritten with the new range.
            2 -> {
                val range = (value as androidx.core.util.Pair<*, *>)

                // Both values are read before either write, so a failed cast leaves the earlier
                // range in place.
                val first = range.first as Long
                val second = range.second as Long
                if (e_2.d == 0L) {
                    e_2.d = first
                    e_2.e = second
                } else {
                    e_2.d = first
                    e_2.e = second
                }

                // Each of the three blocks below reads refreshListener afresh and casts it to
                // HistoryRefreshCallback, so a listener of another type throws; with no listener
                // the range is stored but nothing reloads.
                ChallengesHistory.refreshListener?.let { listener ->
                    val d = e_2.d
                    val e = e_2.e
                    val callback = listener as HistoryRefreshCallback
                    // Kind 0 reloads the all-challenges tab and kind 1 the completed tab, both
                    // with the range just stored.
                    when (callback.kind) {
                        0 -> {
                            Log.d("date_tag", "filterAll: $d and $e")
                            Log.i("CH_HISTORY", "all challenges: " + e_2.d)
                            AllChallengesFragment.loadChallengesInRange(callback.fragment as AllChallengesFragment, e_2.d, e_2.e)
                        }

                        1 -> {
                            Log.i("CH_HISTORY", "complete challenges: " + e_2.d)
                            CompleteChallengesFragment.loadDateRange(callback.fragment as CompleteChallengesFragment, e_2.d, e_2.e)
                        }

                        else -> {}
                    }
                }

                // Kind 1 reaches loadDateRange here as well, so for that tab the range is loaded
                // twice per pick.
                ChallengesHistory.refreshListener?.let { listener ->
                    val callback = listener as HistoryRefreshCallback
                    when (callback.kind) {
                        1 -> {
                            Log.i("CH_HISTORY", "complete challenges: " + e_2.d)
                            CompleteChallengesFragment.loadDateRange(callback.fragment as CompleteChallengesFragment, e_2.d, e_2.e)
                        }

                        else -> {}
                    }
                }

                ChallengesHistory.refreshListener?.let { listener ->
                    val d = e_2.d
                    val e = e_2.e
                    val callback = listener as HistoryRefreshCallback
                    // Kinds other than 0 and 1 treat the callback's fragment as a
                    // ChallengeHistoryHolder and load the same range through it.
                    when (callback.kind) {
                        0, 1 -> {}
                        else -> (callback.fragment as ChallengeHistoryHolder).loadChallengesBetween(d, e)
                    }
                }

                Unit
            }

            3 -> {
                (value as List<*>).isEmpty()

            }

            4 -> {
                (value as List<*>).isEmpty()

            }

            5 -> {
                (value as List<*>).isEmpty()

            }

            6 -> {
                (value as List<*>).isEmpty()

            }

            7 -> {
                (value as Boolean)

                Unit
            }

            8 -> {
                (value as Boolean)

                Unit
            }

            9 -> {
                (value as Boolean)

                Unit
            }

            10 -> {
                (value as List<*>).isEmpty()

            }

            11 -> {
                (value as List<*>).isEmpty()

            }

            12 -> {
                (value as Boolean)

                Unit
            }

            13 -> {
                (value as List<*>).isEmpty()

            }

            14 -> {
                (value as Boolean)

                Unit
            }

            15 -> {
                (value as Boolean)

                Unit
            }

            16 -> {
                (value as Boolean)

                Unit
            }

            17 -> {
                (value as Boolean)

                Unit
            }

            18 -> {
                (value as Boolean)

                Unit
            }

            19 -> {
                (value as Boolean)

                Unit
            }

            20 -> {
                (value as Boolean)

                Unit
            }

            21 -> {
                (value as Boolean)

                Unit
            }

            // Kinds 22 on (the HTTP client's setup) are in ChallengeLambdaKinds.
            else -> Unit
        }
    }

    /**
     * INSTANCE through INSTANCE_29 each carry the id of their suffix, with INSTANCE being 0, and
     * ids 22 to 29 reach the else branch here and return Unit. onDateSelected and the lambda
     * inside GROUP_FILTER are separate objects from INSTANCE_2 and INSTANCE, though they run the
     * same bodies.
     */
    companion object {
        val INSTANCE = ChallengeLambdas(0)
        val INSTANCE_1 = ChallengeLambdas(1)
        val INSTANCE_2 = ChallengeLambdas(2)
        val INSTANCE_3 = ChallengeLambdas(3)
        val INSTANCE_4 = ChallengeLambdas(4)
        val INSTANCE_5 = ChallengeLambdas(5)
        val INSTANCE_6 = ChallengeLambdas(6)
        val INSTANCE_7 = ChallengeLambdas(7)
        val INSTANCE_8 = ChallengeLambdas(8)
        val INSTANCE_9 = ChallengeLambdas(9)
        val INSTANCE_10 = ChallengeLambdas(10)
        val INSTANCE_11 = ChallengeLambdas(11)
        val INSTANCE_12 = ChallengeLambdas(12)
        val INSTANCE_13 = ChallengeLambdas(13)
        val INSTANCE_14 = ChallengeLambdas(14)
        val INSTANCE_15 = ChallengeLambdas(15)
        val INSTANCE_16 = ChallengeLambdas(16)
        val INSTANCE_17 = ChallengeLambdas(17)
        val INSTANCE_18 = ChallengeLambdas(18)
        val INSTANCE_19 = ChallengeLambdas(19)
        val INSTANCE_20 = ChallengeLambdas(20)
        val INSTANCE_21 = ChallengeLambdas(21)
        val INSTANCE_22 = ChallengeLambdas(22)
        val INSTANCE_23 = ChallengeLambdas(23)
        val INSTANCE_24 = ChallengeLambdas(24)
        val INSTANCE_25 = ChallengeLambdas(25)
        val INSTANCE_26 = ChallengeLambdas(26)
        val INSTANCE_27 = ChallengeLambdas(27)
        val INSTANCE_28 = ChallengeLambdas(28)
        val INSTANCE_29 = ChallengeLambdas(29)

        /** The challenge history's date picker (DatePickerConfirmListener): kind 2. */
        @JvmField
        val onDateSelected = ChallengeLambdas(2)

        /** Drops the empty groups of the challenge history's all tab after a delete: kind 0. */
        @JvmField
        val GROUP_FILTER = PredicateWrapper(0, ChallengeLambdas(0))
    }
}
