/*
 * Passes loaded ads whose priority is 0 or higher and rejects only negative priorities.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

object NonNegativePriorityFilter : (IKSdkBaseLoadedAd) -> Boolean {
    override fun invoke(ad: IKSdkBaseLoadedAd): Boolean = ad.adPriority >= 0
}
