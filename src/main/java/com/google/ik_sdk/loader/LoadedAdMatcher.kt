/*
 * Returns true for a loaded ad that equals the target according to its equals method.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd

internal class LoadedAdMatcher(
    private val target: IKSdkBaseLoadedAd
) : (IKSdkBaseLoadedAd) -> Boolean {

    override fun invoke(dto: IKSdkBaseLoadedAd): Boolean = dto == target
}
