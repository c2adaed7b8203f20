/*
 * Converts lists of base SDK DTOs to strings and back through SDKDataHolder.objectCipher. fromList
 * turns a thrown error or a null result into an empty string, and toList turns errors into null.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBaseDto

class IKSdkBaseDtoConverter {

    fun fromList(
        list: List<IKSdkBaseDto>?
    ): String = runCatching {
        SDKDataHolder.objectCipher.encryptObjectDb(list, object : TypeToken<List<IKSdkBaseDto>>() {}.type)
    }.getOrNull() ?: ""


    fun toList(
        value: String
    ): List<IKSdkBaseDto>? = runCatching {
        // This must describe the same list type that fromList writes with.
        val type = object : TypeToken<List<IKSdkBaseDto>>() {}.type
        SDKDataHolder.objectCipher.getObjectDb(value, type) as List<IKSdkBaseDto>?
    }.getOrNull()
}
