/*
 * Suspend task that passes the stored error to onAdShowFail; a null listener makes it do nothing.
 * WidgetAdCallback launches it on Main.
 */
package ads.widget.tasks

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CoroutineScope

class AdShowFailNotifyJob(
    val listener: AdListener2?,
    val error: IKAdError,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener?.onAdShowFail(error)
    }
}
