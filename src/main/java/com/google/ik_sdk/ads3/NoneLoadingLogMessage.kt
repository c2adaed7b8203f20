/*
 * Provides a constant log line, and a single shared instance serves every caller.
 */
package com.google.ik_sdk.ads3

object NoneLoadingLogMessage : Function0<String> {
    override fun invoke(): String = "none Loading start"
}
