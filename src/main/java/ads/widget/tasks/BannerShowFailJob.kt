package ads.widget.tasks

import androidx.recyclerview.widget.r0_2
import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Deferred callback that passes the stored error to the r0_2 listener.
 */
internal class BannerShowFailJob(
    private val listener: r0_2,
    private val error: IKAdError,
) {
    operator fun invoke() = listener.onAdShowFail(error)
}
