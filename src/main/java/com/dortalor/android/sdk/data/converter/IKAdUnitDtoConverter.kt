/*
 * Converts lists of ad unit DTOs to strings and back through the shared
 * SDKDataHolder.objectCipher. A thrown error becomes an empty string when writing and null when
 * reading.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto

class IKAdUnitDtoConverter {
    fun fromList(
        list: List<IKAdUnitDto>?
    ): String = runCatching {
        SDKDataHolder.objectCipher.encryptObjectDb(list, object : TypeToken<List<IKAdUnitDto>>() {}.type) ?: ""
    }.getOrNull() ?: ""

    fun toList(
        value: String
    ): List<IKAdUnitDto>? = runCatching {
        val type = object : TypeToken<List<IKAdUnitDto>>() {}.type
        // A stored value that fails to decode, or that isn't a list, yields null instead of an
        // exception.
        SDKDataHolder.objectCipher.getObjectDb(value, type) as List<IKAdUnitDto>?
    }.getOrNull()
}
