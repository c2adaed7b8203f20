/*
 * Reads the bundled R.xml.ik_sdk_config defaults through Firebase's internal DefaultsXmlParser and
 * wraps them in a ConfigContainer so its configs come back as a JSONObject.
 */
package com.google.ik_sdk.ads3

import android.content.Context
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.json.JSONException
import org.json.JSONObject

internal class DefaultConfigLoader(private val context: Context) {
    fun load(): JSONObject? {
        val defaultsFromXml = DefaultsXmlParser.getDefaultsFromXml(context, R.xml.ik_sdk_config)

        // A JSONException while building the container yields null instead of reaching the caller.
        val configContainer = try {
            ConfigContainer.newBuilder().replaceConfigsWith(defaultsFromXml).build()
        } catch (_: JSONException) {
            null
        }

        return configContainer?.configs
    }
}
