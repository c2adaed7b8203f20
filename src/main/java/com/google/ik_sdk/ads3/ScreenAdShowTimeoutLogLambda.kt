package com.google.ik_sdk.ads3

import kotlin.jvm.functions.Function0

/**
 * Deferred log text naming the screen whose show timed out.
 */
internal class ScreenAdShowTimeoutLogLambda(private val screenName: String) : Function0<String> {
    override fun invoke(): String = "screen=$screenName onAdsShowTimeout"
}
