/*
 * Converts IKSdkProdOpenDetailDto lists to strings and back through SDKDataHolder.objectCipher.
 * Exceptions are caught so they don't reach the caller: writing yields an empty string and reading
 * yields null.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto

class IKSdkProdOpenDetailDtoConverter {

    fun fromList(
        list: List<IKSdkProdOpenDetailDto>?
    ): String = runCatching {
        SDKDataHolder.objectCipher.encryptObjectDb(list, object : TypeToken<List<IKSdkProdOpenDetailDto>>() {}.type)
    }.getOrNull() ?: ""


    fun toList(
        value: String
    ): List<IKSdkProdOpenDetailDto>? = runCatching {
        val type = object : TypeToken<List<IKSdkProdOpenDetailDto>>() {}.type
        // An unreadable stored value comes back as null.
        SDKDataHolder.objectCipher.getObjectDb(value, type) as List<IKSdkProdOpenDetailDto>?
    }.getOrNull()
}
