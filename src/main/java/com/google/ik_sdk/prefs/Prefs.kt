/*
 * Holds the main SharedPreferences, assigned from outside this object; until then each write is
 * silently dropped.
 */
package com.google.ik_sdk.prefs

import android.content.SharedPreferences

object Prefs {
    @Volatile @JvmField var prefs: SharedPreferences? = null

    fun putBoolean(key: String, value: Boolean) { prefs?.edit()?.putBoolean(key, value)?.apply() }
    fun putLong(key: String, value: Long) { prefs?.edit()?.putLong(key, value)?.apply() }
    fun putString(key: String, value: String) { prefs?.edit()?.putString(key, value)?.apply() }
}
