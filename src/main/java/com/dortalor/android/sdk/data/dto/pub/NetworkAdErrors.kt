package com.dortalor.android.sdk.data.dto.pub

import com.applovin.mediation.MaxError
import com.google.android.gms.ads.AdError

/** A Google Mobile Ads error as the SDK hands it on: the network's own code and message. */
fun IKAdError(error: AdError): IKAdError = IKAdError(error.code, error.message)

/** An AppLovin MAX error as the SDK hands it on: the network's own code and message. */
fun IKAdError(error: MaxError): IKAdError = IKAdError(error.code, error.message)
