/*
 * When the web ad view reports it is ready, this stamps the view's timeLoaded with the response's
 * createdAt as parsed by DateParser. It then passes the view to BannerLoader.prepareAd and resumes
 * the waiting continuation with true.
 */
package com.dortalor.sdk.ads

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import kotlin.coroutines.Continuation

class InterstitialController(
    val owner: BannerLoader,
    val continuation: Continuation<Boolean>,
    private val response: DortaLorAdResponse
) : AdEventMarker {

    override fun onWebAdReady(dortaLorWebAdView: AdWebView, timeUTC: String) {
        AdLogger.logDebug("ad createdAt = ${NullSafeUtils.nullToString(response.data?.createdAt)}")
        AdLogger.logDebug(
            "ad createdAt = ${
                DateParser.parseToMillis(
                    NullSafeUtils.nullToString(
                        response.data?.createdAt
                    )
                )
            }"
        )
        dortaLorWebAdView.timeLoaded =
            DateParser.parseToMillis(NullSafeUtils.nullToString(response.data?.createdAt))
        // prepareAd is called before the waiting caller is resumed with true.
        owner.prepareAd(dortaLorWebAdView)
        continuation.resumeIfActive(true)
    }
}
