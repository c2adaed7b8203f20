/*
 * Supplies the fixed asset descriptions for a native ad request: factory methods build data assets
 * from an id, required flag, type code and maximum length, and lazy values are computed on first
 * read. Kotlin's default lazy is synchronized, so each initializer runs once.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements.Requirements
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements.Requirements.Asset

internal sealed class NativeAdAssets {

    companion object {

        /**
         * Each call returns a new Asset.Data. Ids 5 to 8 must stay distinct from the title (4) and
         * image (0) ids, because RequirementsFactory keys assets by id.
         */
        internal fun sponsoredDataAsset(): Asset.Data {
            return Asset.Data(
                id = 5,
                required = false,
                type = 1,
                length = 25
            )
        }

        internal fun ctaDataAsset(): Asset.Data {
            return Asset.Data(
                id = 8,
                required = true,
                type = 12,
                length = 100
            )
        }

        internal fun descriptionDataAsset(): Asset.Data {
            return Asset.Data(
                id = 6,
                required = false,
                type = 2,
                length = 150
            )
        }

        internal fun ratingDataAsset(): Asset.Data {
            return Asset.Data(
                id = 7,
                required = false,
                type = 3,
                length = 5
            )
        }

        val lazyExtensions:
            Lazy<List<String>> = lazy(EventTrackerProvider)

        /**
         * The first read also forces lazyExtensions, because RequirementsFactory reads it before
         * building the assets.
         */
        val lazyAssets:
            Lazy<Requirements> = lazy(RequirementsFactory)

        val lazyDataAssets:
            Lazy<List<Asset>> = lazy(NativeImageRequirements)

        val lazyRatingAsset:
            Lazy<Asset?> = lazy(NativeVideoRequirements)
    }

}
