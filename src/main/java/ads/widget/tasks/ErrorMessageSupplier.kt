/*
 * Builds a show-failure log message for an IKAdError only when invoked, with the prefix chosen by
 * kind. Kinds 1 and 2 give identical text, and any other value, such as 7, falls back to "showFail
 * error: …".
 */
package ads.widget.tasks

import com.dortalor.android.sdk.data.dto.pub.IKAdError

class ErrorMessageSupplier(
    private val error: IKAdError,
    private val kind: Int
) : Function0<String> {

    override fun invoke(): String {
        return when (kind) {
            KIND_SHOW_FAIL -> "showFail: $error"
            KIND_SHOW_RECYCLER -> "onAdShowFail error: $error"
            KIND_SHOW_CALLBACK -> "onAdShowFail error: $error"
            else -> "showFail error: $error"
        }
    }

    companion object {
        const val KIND_SHOW_FAIL = 0
        const val KIND_SHOW_RECYCLER = 1
        const val KIND_SHOW_CALLBACK = 2
    }
}
