/*
 * Wraps another AdLoadListener so that each load result also clears AdManager's loading flag and
 * is logged under "loadAdLabel", with every message prefixed by the fixed label "inter_custom".
 */
package com.google.ik_sdk.load

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Clears the loading flag first, then reports to the delegate and logs.
 */
class LabelAdLoadListener(
    private val delegate: AdLoadListener
) : AdLoadListener {

    private val label = "inter_custom"

    override fun onAdLoadFail(error: IKAdError) {
        AdManager.setLoading(false)
        delegate.onAdLoadFail(error)
        AdManager.run {
            // The message is passed as a lambda, so its text is only built if trackLabel invokes
            // it.
            trackLabel("loadAdLabel") {
                "$label, onAdLoadFail $error"
            }
        }
    }

    override fun onAdLoaded() {
        AdManager.setLoading(false)
        delegate.onAdLoaded()
        AdManager.run {
            trackLabel("loadAdLabel") {
                "$label, onAdLoaded"
            }
        }
    }
}
