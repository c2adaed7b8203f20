package com.google.ik_sdk.adapters

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

/** A loaded MAX native ad: the loader that loaded it (and renders it) and MAX's ad. */
class NativeMaxAdHolder(
    val loader: MaxNativeAdLoader,
    val adData: MaxAd,
)
