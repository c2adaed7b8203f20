package ads.widget.tasks

import androidx.recyclerview.widget.r0_2

/**
 * Deferred callback that forwards a click to the r0_2 listener when invoked.
 */
internal class ReportBannerClickJob(
    private val listener: r0_2,
) {
    operator fun invoke() = listener.onAdClick()
}
