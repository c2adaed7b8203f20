/*
 * Seeds a Remote Config default, asks AdAnalytics for the config and expects the callback map to
 * hold IKRemoteConfigValue pairs of the value's text and its source.
 */
package analytics

import android.os.Looper
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import listener.DataCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdAnalyticsTest {
    @Test
    fun remoteConfigReachesTheSplashCallbackAsValuesWithTheirSource() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("show_fullscreen_native_ad" to true))
        var received: HashMap<*, *>? = null
        AdAnalytics.fetchNewRemoteConfigData(object : DataCallback {
            override fun onSuccess(data: HashMap<*, *>) {
                received = data
            }

            override fun onFail() {}
        })
        // Runs the work posted to the main looper before the assertion, so a true default arrives
        // as the string "true" with VALUE_SOURCE_DEFAULT.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            IKRemoteConfigValue("true", FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT),
            received?.get("show_fullscreen_native_ad"),
        )
    }
}
