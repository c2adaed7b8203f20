package com.google.ik_sdk.load

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Reports to the delegate first, then logs and clears the loading flag.
 */
class LabelAdLoadListener(
    private val delegate: AdLoadListener
) : AdLoadListener {

    /**
     * Fixed tag used in log lines, not the label being loaded.
     */
    private val label = "inter_custom"

    override fun onAdLoadFail(error: IKAdError) {
        delegate.onAdLoadFail(error)
        AdManager.run {
            trackLabel("loadAdLabel") {
                "$label, onAdLoadFail $error"
            }
            setLoading(false)
        }
    }

    override fun onAdLoaded() {
        delegate.onAdLoaded()
        AdManager.run {
            trackLabel("loadAdLabel") {
                "$label, onAdLoaded"
            }
            setLoading(false)
        }
    }
}
