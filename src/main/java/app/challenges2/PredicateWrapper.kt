/*
 * Adapts a Kotlin function to a Java Predicate by casting its result to Boolean. The kind chosen
 * at construction decides whether a history fragment's static adapter is read first, or whether
 * the call is routed elsewhere.
 */
package app.challenges2

import java.util.function.Predicate

/**
 * Predicate that delegates to [fn]; for some kinds a class's static state is
 * accessed before the call.
 */
class PredicateWrapper(private val kind: Int, private val fn: (Any?) -> Any?) :
    Predicate<Any?> {
    /**
     * Each cast throws if fn returns null or a non-Boolean value.
     */
    override fun test(t: Any?): Boolean = when (kind) {
        0 -> fn(t) as Boolean
        1 -> fn(t) as Boolean
        2 -> fn(t) as Boolean
        3 -> fn(t) as Boolean
        4 -> fn(t) as Boolean
        5 -> fn(t) as Boolean
        // Kinds 6 to 13 read a static adapter first. That value is discarded, and only fn's result
        // counts.
        6 -> { app.history.BmiHistoryFragment.historyAdapter; fn(t) as Boolean }
        7 -> { app.history.BmiHistoryFragment.historyAdapter; fn(t) as Boolean }
        8 -> { app.history.BpHistoryFragment.adapter; fn(t) as Boolean }
        9 -> { app.history.BpHistoryFragment.adapter; fn(t) as Boolean }
        10 -> { app.history.SugarHistoryFragment.sugarAdapter; fn(t) as Boolean }
        11 -> { app.history.SugarHistoryFragment.sugarAdapter; fn(t) as Boolean }
        12 -> { app.history.WeightFragment.weightAdapter; fn(t) as Boolean }
        13 -> { app.history.WeightFragment.weightAdapter; fn(t) as Boolean }
        14 -> fn(t) as Boolean
        15 -> fn(t) as Boolean
        else -> com.google.ik_sdk.f0.g0_2.a(fn, t)
    }
}
