/*
 * No-argument function that builds an onAdLoaded log message naming the screen given at
 * construction.
 */
package com.google.ik_sdk.ad

import kotlin.jvm.functions.Function0

internal class ScreenLoadedLog2(
    private val screen: String
) : Function0<String> {
    override fun invoke(): String = "screen = $screen onAdLoaded"
}
