package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

/**
 * Fixed message, built only when the logger invokes it.
 */
object StartRunLog : Function0<String> {
    override fun invoke(): String = "start run"
}
