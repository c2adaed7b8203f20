// Stand-in for Moloco's native-ad requirement providers (not served) that NativeAdAssets loads lazily: no event trackers, no extra data assets, no rating asset.
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements.Requirements.Asset

internal object EventTrackerProvider : () -> List<String> {
    override fun invoke(): List<String> = emptyList()
}

internal object NativeImageRequirements : () -> List<Asset> {
    override fun invoke(): List<Asset> = emptyList()
}

internal object NativeVideoRequirements : () -> Asset? {
    override fun invoke(): Asset? = null
}
