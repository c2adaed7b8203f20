package com.google.ik_sdk.reward

import kotlin.jvm.functions.Function0

/**
 * Lazy message; screen "home" gives "home, onAdShowed" when invoked.
 */
class AdShowedLog(private val screen: String) : Function0<String> {
    override fun invoke(): String = "$screen, onAdShowed"
}
