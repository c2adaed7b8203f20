/*
 * Chooses one loaded ad by priority, hands it to its network's loader and returns it. Returns null
 * when no ad qualifies.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

/**
 * Picks a loaded ad by show and ad priority and passes it to the loader of its network.*/
suspend fun selectNativeAdCoroutine(): IKSdkBaseLoadedAd? {
    val candidates = AdNetworkRouter.fetchLoadedAds()
    // The lowest showPriority wins, then the lowest adPriority. For example, (show 1, ad 5), (show
    // 1, ad 2) and (show 0, ad 9) pick the last. A null key ranks lowest, and an empty list gives
    // null.
    val selected = candidates.minWithOrNull(
        compareBy(
            ShowPriorityProvider,
            AdPriorityProvider
        )
    )
    if (selected == null) {
        return null
    }
    val network = selected.adNetwork
    when (network) {
        AdNetwork.AD_MOB.value -> {
            val loader = AdNetworkRouter.getAdMobAdapter()
            loader.load(
                adData = selected
            )
            return selected
        }

        AdNetwork.AD_MANAGER.value -> {
            val loader = AdNetworkRouter.getManagerAdapter()
            loader.load(
                adData = selected
            )
            return selected
        }

        AdNetwork.AD_MAX.value -> {
            val loader = AdNetworkRouter.getMaxAdapter()
            // With no Max loader there is no load call, yet the ad is still returned.
            loader?.load(
                adData = selected
            )
            return selected
        }

        else -> {
            // An ad whose network matches none of the three values gives null.
            return null
        }
    }
}
