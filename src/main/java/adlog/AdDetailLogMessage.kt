/*
 * Builds the log text only when invoked. Mode 4 labels the detail "widget"; any other mode, for
 * example 0, labels it "showFail".
 */
package adlog

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat

/**
 * A backup widget's log line with one detail: mode 4 the widget config it shows, any other mode
 * the error its show failed with.
 */
class AdDetailLogMessage(
    private val format: IKAdFormat,
    private val mode: Int,
    private val screenName: String,
    private val detail: Any?,
) : () -> String {
    override fun invoke(): String = when (mode) {
        4 -> "format: $format, screenNew: $screenName widget: $detail"
        else -> "format: $format, screenNew: $screenName showFail: $detail"
    }
}
