/*
 * Uses the same inclusive test as AdPriorityFilter: an ad passes when its priority is greater than
 * or equal to the threshold, and AdCountPriorityCheck uses it with findAd.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

class AdPriorityThresholdFilter(private val priority: Int) :
    (IKSdkBaseLoadedAd) -> Boolean {
    override fun invoke(ad: IKSdkBaseLoadedAd) = ad.adPriority >= priority
}
