/*
 * Wraps a show callback as a banner view listener: a show failure is reported as an IKAdError, and
 * impressions are ignored.
 */
package com.google.ik_sdk.playgap

import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import io.playgap.sdk.AdViewListener
import io.playgap.sdk.ShowError

internal class BannerFailListener(private val callback: AdShowCallback2) : AdViewListener {
    override fun onShowFailed(error: ShowError) {
        callback.onAdShowFail(IKAdError(error))
    }

    override fun onShowImpression(impressionId: String) {

    }


}
