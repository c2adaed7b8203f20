/*
 * Deferred callback that, in order, prepares the widget for showing, passes it the loaded ad, and
 * only then notifies the relay listener through onAdShowed.
 */
package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdListenerRelay
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore

internal class BannerShownJob(
    private val widget: IKWidgetAdViewCore,
    private val ad: IKSdkBaseLoadedAd,
    private val listener: WidgetAdListenerRelay,
) {
    operator fun invoke() {
        widget.prepareAdShow()
        widget.handleAdShowed(ad)
        listener.onAdShowed()
    }
}
