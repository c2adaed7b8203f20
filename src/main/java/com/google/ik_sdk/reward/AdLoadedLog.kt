package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

/**
 * Fixed message, built only when the logger invokes it.
 */
object AdLoadedLog : Function0<String> {
    override fun invoke(): String = "onAdLoaded"
}
