/*
 * Returns a new BannerCacheHost when FairBidHelper.isFairBidAvailable() is true, and null
 * otherwise, which callers must handle.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.banner.BannerCacheHost
import com.google.ik_sdk.banner.FairBidHelper

object BackupAdProviderLambda : () -> BannerCacheHost? {

    override fun invoke(): BannerCacheHost? {

        return if (FairBidHelper.isFairBidAvailable())
            BannerCacheHost()
        else null
    }
}
