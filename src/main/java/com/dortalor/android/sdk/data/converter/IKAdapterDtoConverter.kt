/*
 * Converts adapter DTOs, either as ArrayLists or one at a time, to strings and back through
 * SDKDataHolder.objectCipher. Each from method pairs with the to method that passes the same type.
 */
package com.dortalor.android.sdk.data.converter

import com.google.gson.reflect.TypeToken
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class IKAdapterDtoConverter {
    fun fromList(
        list: List<IKAdapterDto>? = null
    ): String = runCatching {
        // The ArrayList token matches the one toList reads with, so a stored list comes back in
        // the same shape.
        SDKDataHolder.objectCipher.encryptObjectDb(list, object : TypeToken<ArrayList<IKAdapterDto>>() {}.type)
    }.getOrNull() ?: ""


    fun toList(
        value: String
    ): ArrayList<IKAdapterDto>? = runCatching {
        val type = object : TypeToken<ArrayList<IKAdapterDto>>() {}.type
        SDKDataHolder.objectCipher.getObjectDb(value, type) as ArrayList<IKAdapterDto>?
    }.getOrNull()

    fun fromObject(
        dto: IKAdapterDto? = null
    ): String = runCatching {
        // A plain class is enough for a single object because there is no generic element type to
        // keep.
        SDKDataHolder.objectCipher.encryptObjectDb(dto, IKAdapterDto::class.java)
    }.getOrNull() ?: ""


    fun toObject(
        value: String
    ): IKAdapterDto? = runCatching {
        // A decoding error, or a result of another type, gives null.
        SDKDataHolder.objectCipher.getObjectDb(value, IKAdapterDto::class.java) as IKAdapterDto?
    }.getOrNull()
}
