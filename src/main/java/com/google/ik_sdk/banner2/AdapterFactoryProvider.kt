/*
 * Builds a MaxBannerController only when AppLovinHelper reports AppLovin available; otherwise
 * returns null, which callers must handle.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.adapters.MaxBannerController as AppLovinAdapter
import com.google.ik_sdk.adapters.AppLovinHelper

internal object AdapterFactoryProvider : () -> AppLovinAdapter? {
    override fun invoke(): AppLovinAdapter? =
        if (AppLovinHelper.isAppLovinAvailable()) AppLovinAdapter() else null
}
