package com.google.ik_sdk.ads3

import kotlin.jvm.functions.Function0

object StartRunLog : Function0<String> {
    /**
     * Fixed log message.
     */
    override fun invoke(): String = "start run"
}
