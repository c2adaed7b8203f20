package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import kotlin.coroutines.Continuation

class InterstitialController(
    private val loader: BannerLoader,
    private val continuation: Continuation<Any?>,
    private val response: DortaLorAdResponse
) : AdEventMarker {

    override fun onWebAdReady(dortaLorWebAdView: AdWebView, timeUTC: String) {
        AdLogger.logDebug("ad createdAt = ${NullSafeUtils.nullToString(response.getData()?.getCreatedAt())}")
        AdLogger.logDebug(
            "ad createdAt = ${
                DateParser.parseToMillis(
                    NullSafeUtils.nullToString(
                        response.getData()?.getCreatedAt()
                    )
                )
            }"
        )
        // timeLoaded comes from the server createdAt value, not from the timeUTC passed in.
        dortaLorWebAdView.timeLoaded =
            DateParser.parseToMillis(NullSafeUtils.nullToString(response.getData()?.getCreatedAt()))
        // The view is prepared before resuming, so the suspended caller receives a ready ad.
        BannerLoader.prepareAd(loader, dortaLorWebAdView)
        // Resumes with true only if the continuation is still active, so a cancelled load is not
        // resumed twice.
        AdSuspension.resumeIfActive(true, continuation)
    }
}
