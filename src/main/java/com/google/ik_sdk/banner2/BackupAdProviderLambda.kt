package com.google.ik_sdk.banner2

import com.google.ik_sdk.banner.BannerAdPresenter
import com.google.ik_sdk.banner.FairBidHelper

object BackupAdProviderLambda : () -> BannerAdPresenter? {

    override fun invoke(): BannerAdPresenter? {

        // Yields a presenter only when FairBid is available, otherwise null.
        return if (FairBidHelper.isFairBidAvailable())
            BannerAdPresenter()
        else null
    }
}
