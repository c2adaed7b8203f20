package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Forwards a show failure to the holder, with no logging or tracking.
 */
internal fun showFailLambda(listener: WidgetAdHolder, error: IKAdError) {
    listener.onAdShowFail(error)
}
