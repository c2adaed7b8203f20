/*
 * A singleton zero-argument function that creates a new AppOpenAdController on every call.
 */
package com.google.ik_sdk.ad2

import com.google.ik_sdk.ads2.AppOpenAdController
import kotlin.jvm.internal.Lambda

object AdTrackerFactory : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any?{
        return AppOpenAdController()
    }
}
