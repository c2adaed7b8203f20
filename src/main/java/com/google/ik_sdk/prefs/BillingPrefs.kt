/*
 * Opens the billing SharedPreferences once in init; until then every write is silently skipped.
 */
package com.google.ik_sdk.prefs

import android.content.Context
import android.content.SharedPreferences

object BillingPrefs {
    /**
     * Volatile so the double-checked init publishes the instance to other threads.
     */
    @Volatile @JvmField var prefs: SharedPreferences? = null

    fun init(applicationContext: Context) {
        if (prefs == null) {
            synchronized(this) {
                if (prefs == null) {
                    // A failure to open is swallowed, leaving prefs null so later calls stay
                    // no-ops.
                    runCatching {
                        prefs = applicationContext.getSharedPreferences("ik_sdk_bill_lc", Context.MODE_PRIVATE)
                    }
                }
            }
        }
    }

    fun putBoolean(key: String, value: Boolean) { prefs?.edit()?.putBoolean(key, value)?.apply() }
    fun putString(key: String, value: String) { prefs?.edit()?.putString(key, value)?.apply() }

    fun remove(key: String) { prefs?.edit()?.remove(key)?.apply() }
}
