/*
 * Singleton no-argument function that always returns one fixed internet-check log message.
 */
package com.google.ik_sdk.ad

import kotlin.jvm.functions.Function0

internal object InternetCheckLog : Function0<Any> {
    override fun invoke(): Any = "FirstOpenApp run check5 internet check"
}
