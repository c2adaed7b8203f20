/*
 * Keeps a loaded ad when its priority is at least the given value; the test is inclusive, so a
 * threshold of 5 keeps an ad of priority 5.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class AdPriorityFilter(private val priority: Int) : (IKSdkBaseLoadedAd) -> Boolean {
    override fun invoke(ad: IKSdkBaseLoadedAd): Boolean = ad.adPriority >= priority
}
