/*
 * Returns a new MaxWidgetAdapter only when AppLovinHelper reports AppLovin available, and null
 * otherwise, so callers must check for null.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.adapters.AppLovinHelper
import com.google.ik_sdk.adapters.MaxWidgetAdapter

object PlaygapAdCreatorLambda : () -> MaxWidgetAdapter? {

    override fun invoke(): MaxWidgetAdapter? {

        return if (AppLovinHelper.isAppLovinAvailable()) MaxWidgetAdapter()
        else null
    }
}
