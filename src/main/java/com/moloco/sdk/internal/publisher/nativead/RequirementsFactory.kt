/*
 * Builds the native ad request requirements by pairing the six fixed assets with the lazily loaded
 * event-tracker list.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements.Requirements
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements.Requirements.Asset

internal object RequirementsFactory: () -> Requirements {
    override fun invoke(): Requirements {
        // Reading this value may run its initializer, if nothing has read it before.
        val eventTrackers = NativeAdAssets.lazyExtensions.value

        val assets = listOf(
            Asset.Title(
                id = 4,
                required = true,
                length = 70
            ),
            NativeAdAssets.sponsoredDataAsset(),
            NativeAdAssets.ctaDataAsset(),
            Asset.Image(
                id = 0,
                required = true,
                type = 1
            ),
            NativeAdAssets.descriptionDataAsset(),
            NativeAdAssets.ratingDataAsset()
        )
        // Assets are keyed by id, for example 4, 5, 8, 0, 6, 7 giving six entries. toMap keeps the
        // last asset for a repeated id, so a duplicate id silently drops an earlier asset.
        assets
            .map { asset -> asset.id to asset }
            .toMap()
            .let {
                return Requirements(
                    assets = it,
                    eventTrackers = eventTrackers
                )
            }
    }
}
