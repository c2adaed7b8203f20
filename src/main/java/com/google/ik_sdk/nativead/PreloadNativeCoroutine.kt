/*
 * Picks the best cached native ad, asks its network's adapter to load it, and wraps it with its
 * priority data as a native AdObject.
 */
package com.google.ik_sdk.nativead

import ads.widget.tasks.AdObject
import com.google.ik_sdk.loader.AdLoader2
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import java.util.ArrayList

internal suspend fun preloadNative(): AdObject? {
    val adNetwork = AdNetworkRouter
    val allCachedAds: ArrayList<IKSdkBaseLoadedAd> = adNetwork.fetchLoadedAds()
    // Keeps the smallest ShowPriorityMapper key and breaks ties by the lower adPriority. An empty
    // cache returns null.
    val ad: IKSdkBaseLoadedAd = allCachedAds.minWithOrNull(
        compareBy(ShowPriorityMapper, AdPrioritySelector)
    )
        ?: return null

    // An unknown network leaves loader null: nothing is loaded, but the AdObject is still
    // returned.
    val loader: AdLoader2? = if (ad.adNetwork == AdNetwork.AD_MOB.value) {
        AdNetworkRouter.getAdMobAdapter()
    } else if (ad.adNetwork == AdNetwork.AD_MANAGER.value) {
        AdNetworkRouter.getManagerAdapter()
    } else if (ad.adNetwork == AdNetwork.AD_MAX.value) {
        AdNetworkRouter.getMaxAdapter()
    } else null

    loader?.load(ad)

    return AdObject(ad, SDKAdPriorityDto(ad.adNetwork, ad.adPriority, ad.showPriority), "native")
}
