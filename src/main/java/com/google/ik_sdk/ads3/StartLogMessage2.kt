/*
 * Provides the constant "start" log line from one shared instance.
 */
package com.google.ik_sdk.ads3

object StartLogMessage2 : Function0<String> {
    override fun invoke(): String = "start"
}
