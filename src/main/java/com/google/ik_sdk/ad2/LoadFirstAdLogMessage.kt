/*
 * Returns a fixed log message text for a loaded first ad.
 */
package com.google.ik_sdk.ad2

internal object LoadFirstAdLogMessage : Function0<String> {
    override fun invoke(): String = "loadFirstAdInner loaded"
}
