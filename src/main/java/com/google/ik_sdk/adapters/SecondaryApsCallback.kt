/*
 * Stores the outcome of the fallback Amazon bid request in AppLovinHelper's fallback fields, kept
 * apart from the primary bid's error and response.
 */
package com.google.ik_sdk.adapters

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse

class SecondaryApsCallback : DTBAdCallback {
    override fun onFailure(adError: AdError) {
        AppLovinHelper.fallbackBidError = adError
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        AppLovinHelper.fallbackBidResponse = dtbAdResponse
    }
}
