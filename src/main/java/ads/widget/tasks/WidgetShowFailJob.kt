/*
 * Deferred callback that passes the stored error to the WidgetAdCallback listener's onAdShowFail
 * when invoked.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class WidgetShowFailJob(
    private val listener: WidgetAdCallback,
    private val error: IKAdError,
) {
    operator fun invoke() = listener.onAdShowFail(error)
}
