/*
 * Does the same single step as adShowFailJob: the error goes to holder.onAdShowFail.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal fun adShowFailNotifyJob2(holder: WidgetAdHolder, error: IKAdError) {
    holder.onAdShowFail(error)
}
