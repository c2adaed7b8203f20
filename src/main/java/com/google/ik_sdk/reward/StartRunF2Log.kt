package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

/**
 * Fixed message, built only when the logger invokes it.
 */
object StartRunF2Log : Function0<String> {
    override fun invoke(): String = "start run f2"
}
