// Stand-in for Moloco's native-ad rating data (not served), which the templates' callers also name StyleData: only the type they pass; it holds nothing.
package com.moloco.sdk.internal.publisher.nativead.ui.templates

internal class RatingData

internal typealias StyleData = RatingData

// The VAST media data that NativeAdContent names VastMediaData is the tree's VastTemplateData.
internal typealias VastMediaData = VastTemplateData
