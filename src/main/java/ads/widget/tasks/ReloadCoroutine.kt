/*
 * Swaps a widget's ad: destroys the current one, waits 500 ms, then sets the loaded ad.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.delay

class ReloadCoroutine(
    private val widget: IKWidgetAdViewCore,
    private val loadedAd: IKSdkBaseLoadedAd
) {
    suspend operator fun invoke() {
        IKWidgetAdViewCore.destroyAd(widget.currentAd)
        delay(500L)
        widget.currentAd = loadedAd
    }
}
