package ads.widget.tasks

import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Chuyển tiếp sự kiện quảng cáo đã hiển thị tới listener.
 */
internal class AdShownRelay(
    private val core: IKWidgetAdViewCore,
) {

    /**
     * Skipped silently when core.showListener is null.
     */
    suspend fun run() {
        core.showListener?.onAdShowed()
    }
}
