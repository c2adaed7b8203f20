package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdEventListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CoroutineScope

/**
 * Job that forwards a show failure to the widget event listener.
 */
class AdShowFailForwardJob(
    val listener: WidgetAdEventListener,
    val e: IKAdError,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onAdShowFail(e)
    }
}
