/*
 * Returns the fixed label "showWithDisplayAdView" on every invocation.
 */
package com.google.ik_sdk.nativead

object ShowWithDisplayAdViewMessage : Function0<Any> {

    override fun invoke(): Any {
        return "showWithDisplayAdView"
    }
}
