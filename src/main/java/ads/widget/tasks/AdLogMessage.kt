/*
 * Builds one widget ad log line lazily: the instance is a () -> String, so the text is formed only
 * when it is invoked, and mode picks the template for format and screenName.
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

/**
 * Khai báo các message thường dùng trong log sự kiện của widget ad.
 */
internal class AdLogMessage(
    private val format: IKAdFormat,
    private val screenName: String,
    private val mode: Int,
) : () -> String {

    /**
     * Modes 0 and 1 label the name as screen, while modes 2 to 4 label it screenNew; any other
     * mode, negative or above 4, gives the onAdShowed text.
     */
    override fun invoke(): String = when (mode) {
        0 -> "format: $format, screen: $screenName startLoad"
        1 -> "format: $format, screen: $screenName error: ${IKSdkErrorCode.USER_PREMIUM}"
        2 -> "format: $format, screenNew: $screenName"
        3 -> "format: $format, screenNew: $screenName showFail: ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
        4 -> "format: $format, screenNew: $screenName onAdClick"
        else -> "format: $format, screenNew: $screenName onAdShowed"
    }
}
