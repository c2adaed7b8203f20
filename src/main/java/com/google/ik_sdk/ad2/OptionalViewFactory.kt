/*
 * Returns a new BannerAdHolder when AppLovinHelper reports AppLovin available, and null otherwise,
 * which callers must handle.
 */
package com.google.ik_sdk.ad2

import com.google.ik_sdk.adapters.AppLovinHelper
import com.google.ik_sdk.adapters.BannerAdHolder
import kotlin.jvm.internal.Lambda

object OptionalViewFactory : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any?{
        if (AppLovinHelper.isAppLovinAvailable()) return BannerAdHolder()
        return null
    }
}
