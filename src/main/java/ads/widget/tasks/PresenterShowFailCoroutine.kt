/*
 * Suspending helper that passes the show error to the WidgetAdCallback unchanged.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.pub.IKAdError

suspend fun PresenterShowFailCoroutine(
    listener: WidgetAdCallback,
    error: IKAdError
) = listener.onAdShowFail(error)
