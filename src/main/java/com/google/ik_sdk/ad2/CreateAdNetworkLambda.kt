/*
 * A singleton zero-argument function that creates a new AdMobAdapter on every call.
 */
package com.google.ik_sdk.ad2

import com.google.ik_sdk.ads4.AdMobAdapter
import kotlin.jvm.internal.Lambda

object CreateAdNetworkLambda : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any?{
        return AdMobAdapter()
    }
}
