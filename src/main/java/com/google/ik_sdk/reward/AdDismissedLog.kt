package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

/**
 * Lazy message; screen "home" gives "home, onAdDismissed" only when invoked.
 */
class AdDismissedLog(private val screen: String) : Function0<String> {
    override fun invoke(): String = "$screen, onAdDismissed"
}
