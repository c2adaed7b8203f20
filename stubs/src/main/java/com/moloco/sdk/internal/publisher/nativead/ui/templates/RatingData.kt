// Stand-in for Moloco's native-ad rating data (not served), which the templates' callers also name StyleData: the type they pass, with the rating and click that NativeAdTemplate reads.
package com.moloco.sdk.internal.publisher.nativead.ui.templates

internal class RatingData(val rating: Float, val onClick: (() -> Unit)?)

internal typealias StyleData = RatingData

// The VAST media data that NativeAdContent names VastMediaData is the tree's VastTemplateData.
internal typealias VastMediaData = VastTemplateData
