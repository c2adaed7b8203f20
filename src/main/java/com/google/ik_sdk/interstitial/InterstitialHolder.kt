/*
 * Holds a coroutine scope on the main dispatcher and a lazily created InterstitialLoader that
 * loadAds and showAd share.
 */
package com.google.ik_sdk.interstitial

import com.dortalor.android.sdk.data.dto.sdk.IKCustomEventData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal class InterstitialHolder {

    private val loadQueue = mutableListOf<IKCustomEventData>()
    val scope = CoroutineScope(Dispatchers.Main)
    val manager: Lazy<InterstitialLoader> = lazy { InterstitialLoader() }
}
