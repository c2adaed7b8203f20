/*
 * Two outcomes of a native ad load; onAdLoaded takes a nullable ad, so even a success may hand
 * over no ad.
 */
package listener

import ads.widget.tasks.AdObject
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Result of loading a native ad: the loaded ad, or the error.
 */
interface AdLoadListener {
    fun onAdLoadFail(error: IKAdError)

    fun onAdLoaded(ad: AdObject?)
}
