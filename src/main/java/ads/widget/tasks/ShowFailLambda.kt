/*
 * Passes a show failure directly to the given listener.
 */
package ads.widget.tasks

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal fun showFailLambda(listener: AdListener2, error: IKAdError) {
    listener.onAdShowFail(error)
}
