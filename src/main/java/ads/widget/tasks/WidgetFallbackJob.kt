/*
 * Tells the listener that showing failed, using a new IKAdError that carries NO_DATA_TO_LOAD_AD.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

suspend fun WidgetFallbackJob(listener: WidgetAdCallback) = listener.onAdShowFail(
    IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
)
