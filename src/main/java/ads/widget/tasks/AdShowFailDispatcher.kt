package ads.widget.tasks

import adlistener.AdListener2

import com.dortalor.android.sdk.data.dto.pub.IKAdError

/**
 * Chuyển lỗi hiển thị quảng cáo tới listener trong coroutine.
 */
internal class AdShowFailDispatcher(
    private val listener: AdListener2,
    private val error: IKAdError,
) {

    /**
     * Forwards the error exactly as the caller built it.
     */
    suspend fun run() {
        listener.onAdShowFail(error)
    }
}
