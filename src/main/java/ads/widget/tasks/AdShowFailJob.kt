/*
 * Passes a show-failure error unchanged to the holder's onAdShowFail.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal fun adShowFailJob(holder: WidgetAdHolder, error: IKAdError) {
    holder.onAdShowFail(error)
}
