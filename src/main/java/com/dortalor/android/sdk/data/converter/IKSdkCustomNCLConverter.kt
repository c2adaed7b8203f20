/*
 * Converts lists of IKSdkCustomNCLDetailDto to strings and back through
 * SDKDataHolder.objectCipher. Both sides use the same Gson list type, so stored values decode to
 * that element type.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto

class IKSdkCustomNCLConverter {

    fun fromList(
        list: List<IKSdkCustomNCLDetailDto>?
    ): String = runCatching {
        // Both an exception and a null result from the cipher end up as an empty string.
        SDKDataHolder.objectCipher.encryptObjectDb(list, object : TypeToken<List<IKSdkCustomNCLDetailDto>>() {}.type)
    }.getOrNull() ?: ""


    fun toList(
        value: String
    ): List<IKSdkCustomNCLDetailDto>? = runCatching {
        val type = object : TypeToken<List<IKSdkCustomNCLDetailDto>>() {}.type
        SDKDataHolder.objectCipher.getObjectDb(value, type) as List<IKSdkCustomNCLDetailDto>?
    }.getOrNull()
}
