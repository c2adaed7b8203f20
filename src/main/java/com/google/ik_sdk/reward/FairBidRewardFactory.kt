/*
 * Creates a FairBidAdapter on each call when FairBidHelper reports FairBid available, and returns
 * null otherwise.
 */
package com.google.ik_sdk.reward

import com.google.ik_sdk.banner.FairBidAdapter
import com.google.ik_sdk.banner.FairBidHelper

public object FairBidRewardFactory : () -> FairBidAdapter? {
    override fun invoke(): FairBidAdapter? {
        return if (FairBidHelper.isFairBidAvailable()) FairBidAdapter() else null
    }
}
