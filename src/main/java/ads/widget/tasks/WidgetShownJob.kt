package ads.widget.tasks

import adcallback.AdListener2
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal class WidgetShownJob(
    private val widget: IKWidgetAdViewCore,
    private val ad: IKSdkBaseLoadedAd,
    private val listener: AdListener2,
) {
    /**
     * The view is prepared and filled with the ad before onAdShowed, so the listener sees a
     * populated widget.
     */
    operator fun invoke() {
        widget.prepareAdShow()
        widget.handleAdShowed(ad)
        listener.onAdShowed()
    }
}
