/*
 * Hands a show failure straight to the given callback.
 */
package ads.widget.tasks

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal fun showFailRecyclerLambda(callback: AdListener2, error: IKAdError) {
    callback.onAdShowFail(error)
}
