/*
 * Carries one ad unit's settings from the JSON config, by the Gson field names, and across
 * Parcels. writeToParcel and the Creator must keep the same field order, or fields are read from
 * the wrong bytes.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One ad unit of an adapter: its id, load priority, how many of its ads may be cached, and a label
 * ("preload", "hyper") that picks units for a kind of load.
 */
open class IKAdUnitDto(
    @SerializedName("adUnitId") val adUnitId: String? = null,
    @SerializedName("adPriority") val adPriority: Int? = null,
    @SerializedName("cacheSize") val cacheSize: Int? = null,
    @SerializedName("label") val label: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order is id, priority, cache size, label; writeValue records nulls, so the two Int? fields
     * come back null rather than zero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adUnitId)
        parcel.writeValue(adPriority)
        parcel.writeValue(cacheSize)
        parcel.writeString(label)
    }

    class Creator : Parcelable.Creator<IKAdUnitDto> {
        /**
         * Reads in the write order; readValue gets the Int class loader, and the cast keeps a null
         * as null.
         */
        override fun createFromParcel(parcel: Parcel): IKAdUnitDto = IKAdUnitDto(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<IKAdUnitDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKAdUnitDto> = Creator()
    }
}
