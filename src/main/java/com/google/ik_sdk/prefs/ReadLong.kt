/*
 * Returns defaultValue if the key is absent or the store is unset.
 */
package com.google.ik_sdk.prefs

suspend fun ReadLong(key: String, defaultValue: Long): Long {
    return Prefs.prefs?.getLong(key, defaultValue) ?: defaultValue
}
