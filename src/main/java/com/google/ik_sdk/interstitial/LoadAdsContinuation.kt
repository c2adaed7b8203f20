/*
 * Hands the ad data and callback to the loader's showBestAd, and the first access creates the
 * loader.
 */
package com.google.ik_sdk.interstitial

import com.google.ik_sdk.callback.AdCallbackHolder
import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData

internal suspend fun InterstitialHolder.loadAds(
    adsData: MutableList<IKCustomEventData>,
    callback: AdCallbackHolder
) {
    manager.value.showBestAd(adsData, callback)
}
