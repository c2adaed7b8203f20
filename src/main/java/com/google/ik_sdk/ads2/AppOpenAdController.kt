/*
 * Changes only the request of the inherited AdMob load: adRequest returns an AdManagerAdRequest,
 * which is an AdRequest, so AdMobAdapter's load runs against Ad Manager.
 */
package com.google.ik_sdk.ads2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.ik_sdk.ads4.AdMobAdapter
import com.dortalor.android.sdk.data.dto.AdNetwork

/**
 * Ad Manager's open-ad loader (ad2.AdManager's Ad Manager network): AdMob's load with an Ad Manager
 * request; the AppOpenAd it keeps is for AppOpenAdShower, and its revenue is tracked as AdMob's.
 */
class AppOpenAdController : AdMobAdapter(AdNetwork.AD_MANAGER) {
    override fun adRequest(): AdRequest = AdManagerAdRequest.Builder().build()
}
