/*
 * Reads the fetched remote-config map, stores each known key in RemoteConfigHolder as a value
 * paired with its source, and then continues the splash flow. If the fetch fails, the flow still
 * continues, and the holder keeps whatever it held before.
 */
package app.height

import android.util.Log
import app.config.RemoteConfigHolder
import listener.DataCallback
import com.example.pedometer.adsByIkem.dortalorRemoteWork.RemoteConfigByIkemeForNativeAds
import com.example.pedometer.ui.fragments.onboarding.SplashFragment
import com.dortalor.android.sdk.data.dto.pub.IKRemoteConfigValue

class RemoteConfigCallback(private val fragment: SplashFragment) :
    DataCallback {
    override fun onSuccess(data: HashMap<*, *>) {
        // Each key must be a String and each value an IKRemoteConfigValue, or these casts throw.
        // Keys that no branch names are skipped.
        for (entry in data.entries) {
            val key = entry.key as String
            val value = (entry.value as IKRemoteConfigValue).value
            val source = (entry.value as IKRemoteConfigValue).source
            when (key) {
                "show_fullscreen_native_ad" -> {
                    // String.toBoolean is true only for "true", ignoring case, so a value such as
                    // "1" or "yes" counts as false. A null value also gives false.
                    val showFullscreenNativeAd = value?.toBoolean() ?: false
                    RemoteConfigHolder.showFullscreenNativeAd = Pair(
                        showFullscreenNativeAd,
                        source
                    )
                    Log.d(
                        "ikemTagCongig",
                        "Show Fullscreen Native Ad: " + RemoteConfigHolder.showFullscreenNativeAd.first + ", Source: " + RemoteConfigHolder.showFullscreenNativeAd.second
                    )
                }

                "isCheckOpenInfo" -> {
                    val isCheckOpenInfo = value?.toBoolean() ?: false
                    RemoteConfigHolder.isCheckOpenInfo = Pair(isCheckOpenInfo, source)
                    Log.d(
                        "ikemTagCongig",
                        "isCheckOpenInfo: " + RemoteConfigHolder.isCheckOpenInfo.first + ", Source: " + RemoteConfigHolder.isCheckOpenInfo.second
                    )
                }

                "isCheckOpenOnboard" -> {
                    // Unlike the other boolean keys, this one defaults to true when the value is
                    // missing.
                    val isCheckOpenOnboard = value?.toBoolean() ?: true
                    RemoteConfigHolder.isCheckOpenOnboard = Pair(isCheckOpenOnboard, source)
                    Log.d(
                        "ikemTagCongig",
                        "All App Interstitial Ad: " + RemoteConfigHolder.isCheckOpenOnboard.first + ", Source: " + RemoteConfigHolder.isCheckOpenOnboard.second
                    )
                }

                "Reload_Native_Language" -> {
                    // A value of "3" gives 3. A value that is null or not a number, such as "abc",
                    // gives 0.
                    val reloadNativeLanguage = value?.toIntOrNull() ?: 0
                    RemoteConfigHolder.reloadNativeLanguage = Pair(reloadNativeLanguage, source)
                    Log.d(
                        "ikemTagCongig",
                        "Reload_Native_Language Native Ad: " + RemoteConfigHolder.reloadNativeLanguage.first + ", Source: " + RemoteConfigHolder.reloadNativeLanguage.second
                    )
                }
                "sessionOpenlanguage" -> {
                    val sessionOpenlanguage = value?.toIntOrNull() ?: 0
                    RemoteConfigHolder.sessionOpenLanguage = Pair(sessionOpenlanguage, source)
                    Log.d(
                        "ikemTagCongig",
                        "sessionOpenlanguage Language scr: " + RemoteConfigHolder.sessionOpenLanguage.first + ", Source: " + RemoteConfigHolder.sessionOpenLanguage.second
                    )
                }

                "test_ui_native" -> {
                    // The raw JSON string goes to the parser only when the value is present, so a
                    // missing value leaves the earlier parsed state unchanged.
                    if (value != null) {
                        RemoteConfigByIkemeForNativeAds.parseJson(value)
                        Log.d("ikemTagCongig", "json $value")
                    }
                }
            }
        }
        // This runs once, after every entry has been stored, so the splash flow reads the updated
        // values.
        SplashFragment.startSplashFlow(fragment)
    }

    override fun onFail() {
        Log.d("ikemTagCongig", "onFail: ikemCongig did not receive data")
        // A failed fetch takes the same next step as a successful one, so the splash screen is
        // never blocked on the config.
        SplashFragment.startSplashFlow(fragment)
    }
}
