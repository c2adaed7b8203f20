/*
 * Key mappings for both stores; each returns its input unchanged.
 */
package com.google.ik_sdk.prefs

object KeyNames {
    fun toPrefsKey(key: String): String = key

    fun toBillingKey(key: String): String = key
}
