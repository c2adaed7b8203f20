/*
 * Builds the log text marking that work for a screen has started running.
 */
package com.google.ik_sdk.ads3

import kotlin.jvm.functions.Function0

class ScreenStartRunLog(private val screenId: String) : Function0<String> {
    override fun invoke(): String = buildString {
        append("screen=")
        append(screenId)
        append(", start run")
    }
}
