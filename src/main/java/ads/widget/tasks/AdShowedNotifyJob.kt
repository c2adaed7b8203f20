/*
 * Suspend task that calls onAdShowed on co.showListener, doing nothing when that listener is null.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore
import kotlinx.coroutines.CoroutineScope

class AdShowedNotifyJob(
    val co: IKWidgetAdViewCore,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        co.showListener?.onAdShowed()
    }
}
