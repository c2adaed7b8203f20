/*
 * Base for interstitial loaders of one AdNetwork that fixes the ad type to "inter" and builds the
 * ad key as "inter_" plus the network name.
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork

abstract class InterstitialAdBase(adNetwork: AdNetwork) : AdLoader2(adNetwork) {

    final override fun getAdKey(): String = "inter_${adNetworkName()}"

    final override fun getAdType(): String = "inter"
}
