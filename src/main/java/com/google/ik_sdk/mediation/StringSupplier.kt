/*
 * A function object that returns the string given at construction.
 */
package com.google.ik_sdk.mediation

class StringSupplier(private val value: String) : () -> String {
    override fun invoke(): String = value
}
