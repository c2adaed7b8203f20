/*
 * Suspend task that hands its stored error to the listener's onAdShowFail when invoked; the scope
 * is unused.
 */
package ads.widget.tasks

import adlistener.AdListener2
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlinx.coroutines.CoroutineScope

class AdShowFailForwardJob(
    val listener: AdListener2,
    val e: IKAdError,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onAdShowFail(e)
    }
}
