package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdListenerRelay
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

/**
 * Gọi n() và h() trên core với quảng cáo đã tải, rồi báo listener là quảng cáo đã hiển thị.
 */
internal class AdShownDispatcher(
    private val core: IKWidgetAdViewCore,
    private val loadedAd: IKSdkBaseLoadedAd,
    private val listener: WidgetAdListenerRelay,
) {

    /**
     * Core is updated through n() and h() before the listener hears onAdShowed, so the listener
     * sees the ad already applied.
     */
    suspend fun run() {
        core.prepareAdShow()
        core.handleAdShowed(loadedAd)
        listener.onAdShowed()
    }
}
