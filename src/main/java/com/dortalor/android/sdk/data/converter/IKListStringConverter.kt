/*
 * Converts a list of strings to a stored string and back through SDKDataHolder.objectCipher. It
 * returns an empty string or null when the cipher call throws.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder

class IKListStringConverter {
    fun fromList(
        list: List<String>?
    ): String = runCatching {
        SDKDataHolder.objectCipher.encryptObjectDb(list, object : TypeToken<List<String>>() {}.type) ?: ""
    }.getOrNull() ?: ""

    fun toList(
        value: String
    ): List<String>? = runCatching {
        // The anonymous TypeToken subclass keeps the List<String> type that erasure would
        // otherwise drop.
        val type = object : TypeToken<List<String>>() {}.type
        SDKDataHolder.objectCipher.getObjectDb(value, type) as List<String>?
    }.getOrNull()
}
