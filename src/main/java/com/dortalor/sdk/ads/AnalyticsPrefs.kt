/*
 * Holds an optional DataStore reference and a Context extension that yields the preferences
 * DataStore kept in the file ik_analytics_pref.
 */
package com.dortalor.sdk.ads

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

object AnalyticsPrefs {

    var prefsStore: DataStore<Preferences>? = null

    val Context.prefsDataStore: DataStore<Preferences> by preferencesDataStore("ik_analytics_pref")

}
