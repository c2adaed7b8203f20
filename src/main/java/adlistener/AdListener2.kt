/*
 * Callbacks for a widget ad's click, its successful show, or a failed show with its error.
 */
package adlistener

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Result of showing an ad inside a widget view (banner, native).
 */
interface AdListener2 {
    fun onAdClick()

    fun onAdShowed()

    fun onAdShowFail(error: IKAdError)
}
