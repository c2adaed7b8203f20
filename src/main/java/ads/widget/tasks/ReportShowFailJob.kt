/*
 * Deferred callback that passes the stored error to the AdListener2 listener's onAdShowFail when
 * invoked.
 */
package ads.widget.tasks

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

internal class ReportShowFailJob(
    private val listener: AdListener2,
    private val error: IKAdError,
) {
    operator fun invoke() = listener.onAdShowFail(error)
}
