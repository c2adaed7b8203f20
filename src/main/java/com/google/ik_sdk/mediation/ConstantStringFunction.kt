/*
 * A zero-argument function that returns the given string on every call.
 */
package com.google.ik_sdk.mediation

class ConstantStringFunction(private val value: String) : Function0<String> {
    override fun invoke(): String = value
}
