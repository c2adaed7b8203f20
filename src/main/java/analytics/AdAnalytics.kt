package analytics

import android.util.Log

/**
 * The SDK's event log: each event is a task name and a message built only when it is logged.
 */
object AdAnalytics {
    fun logEvent(name: String, message: () -> String) {
        Log.d("IKSdkController", "$name: ${message()}")
    }
}
