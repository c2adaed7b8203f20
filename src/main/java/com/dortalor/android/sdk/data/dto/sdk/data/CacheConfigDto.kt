/*
 * Holds a cache flag and a cache duration parsed by Gson and copies them through a Parcel.
 * writeToParcel and Creator.createFromParcel must use the same field order: the flag first, then
 * the long.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CacheConfigDto(
    @SerializedName("forgeUpdate") val forgeUpdate: Boolean = false,
    @SerializedName("cacheTime") val cacheTime: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as an int, 1 for true and 0 for false, and reading treats any
        // nonzero int as true.
        parcel.writeInt(if (forgeUpdate) 1 else 0)
        parcel.writeLong(cacheTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CacheConfigDto> {
        override fun createFromParcel(parcel: Parcel): CacheConfigDto {
            return CacheConfigDto(
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CacheConfigDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CacheConfigDto> = Creator()
    }
}
