package app.remoteconfig

import al.AdLoadListener

suspend fun savePreferenceJob(key: String, value: String) {
    // Does nothing while preferences are null; apply() writes in the background.
    AdLoadListener.preferences?.edit()?.putString(key, value)?.apply()
}
