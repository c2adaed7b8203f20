/*
 * Runs three steps in a fixed order: co.prepareAdShow, then co.handleAdShowed with the loaded ad,
 * then pr.onAdShowed.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope

class ShowedAdJob(
    val co: IKWidgetAdViewCore,
    val ad: IKSdkBaseLoadedAd,
    val pr: ReloadTodayDataAction,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        co.prepareAdShow()
        co.handleAdShowed(ad)
        pr.onAdShowed()
    }
}
