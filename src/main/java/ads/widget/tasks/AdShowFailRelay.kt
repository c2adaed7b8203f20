package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdListenerRelay
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Chuyển tiếp lỗi hiển thị quảng cáo tới listener.
 */
internal class AdShowFailRelay(
    private val listener: WidgetAdListenerRelay,
    private val error: IKAdError,
) {

    /**
     * Passes the error through exactly as it was built by the caller.
     */
    suspend fun run() {
        listener.onAdShowFail(error)
    }
}
