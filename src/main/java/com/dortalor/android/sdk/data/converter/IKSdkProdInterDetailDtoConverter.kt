/*
 * Converts IKSdkProdInterDetailDto lists to strings and back through SDKDataHolder.objectCipher.
 * Each direction builds its own TypeToken for List<IKSdkProdInterDetailDto>, and the two must stay
 * the same.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto

class IKSdkProdInterDetailDtoConverter {

    fun fromList(
        list: List<IKSdkProdInterDetailDto>?
    ): String = runCatching {
        // An empty string, not null, stands for both an exception and a null result.
        SDKDataHolder.objectCipher.encryptObjectDb(list, object : TypeToken<List<IKSdkProdInterDetailDto>>() {}.type)
    }.getOrNull() ?: ""


    fun toList(
        value: String
    ): List<IKSdkProdInterDetailDto>? = runCatching {
        val type = object : TypeToken<List<IKSdkProdInterDetailDto>>() {}.type
        // A value that fails to decode returns null instead of throwing.
        SDKDataHolder.objectCipher.getObjectDb(value, type) as List<IKSdkProdInterDetailDto>?
    }.getOrNull()
}
