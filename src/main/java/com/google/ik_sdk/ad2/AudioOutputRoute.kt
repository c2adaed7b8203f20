/*
 * A singleton function that returns the fixed text "onAdLoaded", which LoadCallbackWrapper logs
 * after a successful load.
 */
package com.google.ik_sdk.ad2

import kotlin.jvm.internal.Lambda

object AudioOutputRoute : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = "onAdLoaded"
}
