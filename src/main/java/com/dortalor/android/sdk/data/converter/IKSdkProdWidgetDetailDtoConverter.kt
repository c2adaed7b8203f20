/*
 * Converts IKSdkProdWidgetDetailDto lists to strings and back through SDKDataHolder.objectCipher,
 * using a Gson TypeToken so the element type survives erasure. Errors give an empty string or
 * null.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

class IKSdkProdWidgetDetailDtoConverter {

    fun fromList(
        list: List<IKSdkProdWidgetDetailDto>?
    ): String = runCatching {
        SDKDataHolder.objectCipher.encryptObjectDb(list, object : TypeToken<List<IKSdkProdWidgetDetailDto>>() {}.type)
    }.getOrNull() ?: ""


    fun toList(
        value: String
    ): List<IKSdkProdWidgetDetailDto>? = runCatching {
        val type = object : TypeToken<List<IKSdkProdWidgetDetailDto>>() {}.type
        // The cast checks only that the result is a List, and any decoding failure gives null.
        SDKDataHolder.objectCipher.getObjectDb(value, type) as List<IKSdkProdWidgetDetailDto>?
    }.getOrNull()
}
