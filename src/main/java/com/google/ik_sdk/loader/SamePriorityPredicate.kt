/*
 * Tests whether a loaded ad has the same adPriority as the captured unit; priorities 3 and 3
 * match, 3 and 2 don't.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

internal class SamePriorityPredicate(
    private val unitData: IKAdUnitDto,
) : (IKSdkBaseLoadedAd) -> Boolean {
    override fun invoke(value: IKSdkBaseLoadedAd): Boolean {
        return value.adPriority == unitData.adPriority
    }
}
