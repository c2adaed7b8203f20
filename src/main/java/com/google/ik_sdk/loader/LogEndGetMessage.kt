/*
 * Supplies the fixed "end get" log text through a no-argument function.
 */
package com.google.ik_sdk.loader

internal object LogEndGetMessage : Function0<Any> {
    override fun invoke(): Any {
        return "2: end get"
    }
}
