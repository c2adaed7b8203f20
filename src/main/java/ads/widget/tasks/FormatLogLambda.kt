/*
 * Lazy log-message builder that puts the ad format in front of a fixed phrase picked by mode.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import kotlin.jvm.functions.Function0

internal class FormatLogLambda(
    private val format: IKAdFormat,
    private val mode: Int
) : Function0<String> {

    override fun invoke(): String {
        // Mode 0 gives the start message, 1 the custom one, and any other value the default one.
        return when (mode) {
            0 -> "$format - start show"
            1 -> "$format - show custim"
            else -> "$format - show default"
        }
    }
}
