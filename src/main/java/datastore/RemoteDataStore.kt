/*
 * Opens the SDK's shared preferences once and stores them in Prefs.prefs for all later readers.
 */
package datastore

import android.content.Context
import com.google.ik_sdk.prefs.Prefs

/**
 * The store the SDK keeps its remote config data in ("remote_config_data" and the other keys
 * written through AsyncPrefs): the SDK's own preferences, opened once at application start.
 */
object RemoteDataStore {
    fun init(context: Context) {
        // The outer check skips the lock once the preferences are set. The inner check stops a
        // thread that waited on the lock from opening them again.
        if (Prefs.prefs == null) {
            synchronized(Prefs) {
                if (Prefs.prefs == null) {
                    Prefs.prefs = context.getSharedPreferences("ik_sdk_data_lc", Context.MODE_PRIVATE)
                }
            }
        }
    }
}
