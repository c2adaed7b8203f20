/*
 * Writes one string preference, and does nothing when Prefs.prefs is null.
 */
package app.remoteconfig

import com.google.ik_sdk.prefs.Prefs

suspend fun savePreferenceJob(key: String, value: String) {
    Prefs.prefs?.edit()?.putString(key, value)?.apply()
}
