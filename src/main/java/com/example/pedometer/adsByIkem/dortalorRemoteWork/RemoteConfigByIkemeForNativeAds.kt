/*
 * Turns a remote JSON string of per-screen native ad settings into a cache keyed by screen name,
 * then copies one screen's entry into the mutable fields that hold the applied design type, CTA
 * color and CTA position. parseJson must fill the cache before applyStoredConfig can find
 * anything; until then the fields keep their built-in defaults.
 */
package com.example.pedometer.adsByIkem.dortalorRemoteWork

import android.graphics.Color
import android.util.Log

import androidx.annotation.Keep

import com.google.gson.Gson

@Keep
object RemoteConfigByIkemeForNativeAds {
    val whaterBottomSheet = "home_open_water"
    val healthScreenKey = "open_tab_health"
    val reportScreenKey = "home_open_report"

    // Method to parse the JSON data
    fun parseJson(jsonData: String) {
        try {
            val gson = Gson()
            val parsedConfigs: Map<String, List<ScreenConfig>> =
                gson.fromJson(jsonData, ScreenConfigMapType().type)

            // A screen listing several configs keeps only the last one, because each write
            // replaces the earlier entry; entries from earlier calls stay unless a later payload
            // overwrites them.
            parsedConfigs.forEach { (screenName, configs) ->
                configs.forEach { config ->
                    Log.d("remoteConfigTag", "$screenName -> native_design_type: ${config.native_design_type}, ctr_color: ${config.ctr_color}, cta_position: ${config.cta_position}")
                    screenConfigMap[screenName] = config
                }
            }
        } catch (e: Exception) {
            // Bad input is only logged and otherwise ignored.
            e.printStackTrace()
            Log.d("remoteConfigTag", "Error parsing JSON: ${e.message}")
        }
    }
    // Parsed configs keyed by screen name
    val screenConfigMap: MutableMap<String, ScreenConfig> = mutableMapOf()
    // Currently applied native ad settings
    var native_design_type: Int = 2
    var ctr_color: Int = Color.parseColor("#FF6231")
    var cta_position: String = "bottom"

 fun applyStoredConfig(screenName: String) {
        val config = screenConfigMap[screenName]
        // With no entry for the screen, the fields keep whatever was applied last, not the
        // defaults.
        if (config != null) {
            Log.d("applyStoredConfig","Config: native_design_type ${config.native_design_type}")
            // Apply the stored config values
            native_design_type = config.native_design_type
            // Stored colors come without the leading '#', so "FF6231" becomes "#FF6231" before
            // parsing.
            ctr_color = Color.parseColor("#${config.ctr_color}")
            cta_position = config.cta_position

        } else {
            Log.d("remoteConfigTag", "No configuration found for screen: $screenName")
        }
    }

    fun jsonData(jsonData: String): String {
        return jsonData
    }
}
