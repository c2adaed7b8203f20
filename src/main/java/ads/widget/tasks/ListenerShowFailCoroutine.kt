package ads.widget.tasks

import androidx.recyclerview.widget.r0_2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Passes the failure on unchanged and returns the listener's result.
 */
suspend fun ListenerShowFailCoroutine(listener: r0_2, error: IKAdError) =
    listener.onAdShowFail(error)
