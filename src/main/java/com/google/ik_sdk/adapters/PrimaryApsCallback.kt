/*
 * Stores the outcome of the primary Amazon bid request in AppLovinHelper: the error on failure and
 * the response on success.
 */
package com.google.ik_sdk.adapters

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse

class PrimaryApsCallback : DTBAdCallback {
    override fun onFailure(adError: AdError) {
        AppLovinHelper.bidError = adError
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        AppLovinHelper.bidResponse = dtbAdResponse
    }
}
