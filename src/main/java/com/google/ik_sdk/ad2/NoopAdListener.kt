/*
 * Load listener whose callbacks do nothing; AdErrorCallback uses it to reload after an ad is
 * shown, so the result is dropped.
 */
package com.google.ik_sdk.ad2

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class NoopAdListener : AdLoadListener {
        override fun onAdLoaded() {
            /*no-op*/
        }

        override fun onAdLoadFail(error: IKAdError) {
            /*no-op*/
        }
    }
