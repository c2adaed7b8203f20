package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdListenerRelay
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Deferred callback that passes the stored error to the WidgetAdListenerRelay listener.
 */
internal class BannerShowFailJob(
    private val listener: WidgetAdListenerRelay,
    private val error: IKAdError,
) {
    operator fun invoke() = listener.onAdShowFail(error)
}
