/*
 * Re-parses R.xml.ik_sdk_config with Firebase's DefaultsXmlParser on every read of defaultValues,
 * so each access costs a resource parse. While AppContextHolder has no instance, it returns an
 * empty map instead.
 */
package config

import app.ads.AppContextHolder
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * The SDK's default remote config values (R.xml.ik_sdk_config, as DefaultConfigLoader reads them);
 * none before the app has started.
 */
object RemoteConfigDefaults {
    val defaultValues: Map<String, String>
        get() {
            val context = AppContextHolder.instance?.applicationContext ?: return emptyMap()
            return DefaultsXmlParser.getDefaultsFromXml(context, R.xml.ik_sdk_config)
        }
}
