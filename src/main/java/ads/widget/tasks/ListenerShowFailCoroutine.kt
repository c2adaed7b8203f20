/*
 * Suspending helper that hands the show error, unchanged, to the relay's onAdShowFail.
 */
package ads.widget.tasks

import androidx.recyclerview.widget.WidgetAdListenerRelay
import com.dortalor.android.sdk.data.dto.pub.IKAdError

suspend fun ListenerShowFailCoroutine(listener: WidgetAdListenerRelay, error: IKAdError) =
    listener.onAdShowFail(error)
