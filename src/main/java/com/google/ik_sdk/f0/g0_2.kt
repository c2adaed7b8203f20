/*
 * Casts the function's result for t to Boolean; a null or non-Boolean result makes the cast throw.
 */
package com.google.ik_sdk.f0

/** Predicate helper of app.challenges2.PredicateWrapper's other kinds: the function's Boolean answer for the value. */
object g0_2 {
    @JvmStatic
    fun a(fn: (Any?) -> Any?, t: Any?): Boolean = fn(t) as Boolean
}
