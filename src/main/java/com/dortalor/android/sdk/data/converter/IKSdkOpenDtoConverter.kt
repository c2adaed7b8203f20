/*
 * Converts IKSdkOpenDto lists to strings and back through SDKDataHolder.objectCipher. runCatching
 * absorbs failures, giving an empty string on write and null on read.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

class IKSdkOpenDtoConverter {

    fun fromList(
        list: List<IKSdkOpenDto>?
    ): String = runCatching {
        SDKDataHolder.objectCipher.encryptObjectDb(list, object : TypeToken<List<IKSdkOpenDto>>() {}.type)
    }.getOrNull() ?: ""


    fun toList(
        value: String
    ): List<IKSdkOpenDto>? = runCatching {
        val type = object : TypeToken<List<IKSdkOpenDto>>() {}.type
        // The cast checks only the List itself; the element type relies on the token.
        SDKDataHolder.objectCipher.getObjectDb(value, type) as List<IKSdkOpenDto>?
    }.getOrNull()
}
