/*
 * A singleton zero-argument function that creates a new NativeAdController on every call.
 */
package com.google.ik_sdk.ad2

import com.google.ik_sdk.adloader.NativeAdController
import kotlin.jvm.internal.Lambda

object CreateTrackerProvider : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any?{
        return NativeAdController()
    }
}
