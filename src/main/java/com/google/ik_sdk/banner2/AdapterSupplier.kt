/*
 * Returns a new BannerCacheHost when FairBidHelper.isFairBidAvailable() is true, and null
 * otherwise.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.banner.BannerCacheHost
import com.google.ik_sdk.banner.FairBidHelper

internal object AdapterSupplier : () -> BannerCacheHost? {
    override fun invoke(): BannerCacheHost? {
        return if (FairBidHelper.isFairBidAvailable()) BannerCacheHost() else null
    }
}
