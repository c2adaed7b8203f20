/*
 * Converts IKSdkProdRewardDetailDto lists to strings and back through SDKDataHolder.objectCipher,
 * with failures caught: writing falls back to an empty string and reading to null.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto

class IKSdkProdRewardDetailDtoConverter {

    fun fromList(
        list: List<IKSdkProdRewardDetailDto>?
    ): String = runCatching {
        SDKDataHolder.objectCipher.encryptObjectDb(list, object : TypeToken<List<IKSdkProdRewardDetailDto>>() {}.type)
    }.getOrNull() ?: ""


    fun toList(
        value: String
    ): List<IKSdkProdRewardDetailDto>? = runCatching {
        val type = object : TypeToken<List<IKSdkProdRewardDetailDto>>() {}.type
        // This uses the same type as fromList, so a written value reads back as
        // List<IKSdkProdRewardDetailDto>.
        SDKDataHolder.objectCipher.getObjectDb(value, type) as List<IKSdkProdRewardDetailDto>?
    }.getOrNull()
}
