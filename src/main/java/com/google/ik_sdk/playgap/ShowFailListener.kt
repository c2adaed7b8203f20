/*
 * Adapts a show callback to the banner view listener interface, passing show failures on as
 * IKAdError and ignoring impressions.
 */
package com.google.ik_sdk.playgap

import com.google.ik_sdk.callback.AdShowCallback2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import io.playgap.sdk.AdViewListener
import io.playgap.sdk.ShowError

internal class ShowFailListener(private val callback: AdShowCallback2) : AdViewListener {
    override fun onShowFailed(error: ShowError) {
        callback.onAdShowFail(IKAdError(error))
    }

    override fun onShowImpression(impressionId: String) {

    }


}
