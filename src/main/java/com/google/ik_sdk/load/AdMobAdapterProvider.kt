/*
 * Each call yields a new FairBidAdapterTask when FairBidHelper reports availability, otherwise
 * null.
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.banner.FairBidAdapterTask
import com.google.ik_sdk.banner.FairBidHelper

object AdMobAdapterProvider : () -> Any? {
    override fun invoke(): Any? {
        return if (FairBidHelper.isFairBidAvailable()) FairBidAdapterTask() else null
    }
}
