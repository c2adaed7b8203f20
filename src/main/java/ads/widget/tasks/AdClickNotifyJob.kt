/*
 * Suspend task that calls onAdClick on its listener, ignoring the given scope.
 */
package ads.widget.tasks

import adlistener.AdListener2
import kotlinx.coroutines.CoroutineScope

class AdClickNotifyJob(
    val listener: AdListener2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener.onAdClick()
    }
}
