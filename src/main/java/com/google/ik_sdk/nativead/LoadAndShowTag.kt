/*
 * Returns the fixed label "loadAndShowAdNetwork" each time it is invoked.
 */
package com.google.ik_sdk.nativead

object LoadAndShowTag : Function0<Any> {

    override fun invoke(): Any {
        return "loadAndShowAdNetwork"
    }
}
