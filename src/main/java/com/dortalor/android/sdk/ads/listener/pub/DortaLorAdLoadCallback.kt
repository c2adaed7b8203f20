/*
 * Same shape as the ad-type callbacks, but it carries the raw decoded response. Both parameters
 * are non-null.
 */
package com.dortalor.android.sdk.ads.listener.pub

import com.dortalor.android.sdk.ads.data.sources.remote.model.DortaLorAdResponse
import com.dortalor.android.sdk.ads.model.DortaLorAdError

/** The outcome of one bid request: the decoded response, or why there is none. */
interface DortaLorAdLoadCallback {
    fun onAdLoaded(response: DortaLorAdResponse)

    fun onAdFailedToLoad(error: DortaLorAdError)
}
