/*
 * Describes an ad's type, width and height as parsed by Gson, and flattens them into a Parcel so
 * that nulls survive the round trip. Creator.createFromParcel reads fields back in exactly the
 * order writeToParcel wrote them.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class IKAdSizeDto(
    @SerializedName("adType") val adType: String? = "",
    @SerializedName("width") val width: Int? = 0,
    @SerializedName("height") val height: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adType)
        // Each nullable int is preceded by a presence flag (0 = null, 1 = value follows).
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<IKAdSizeDto> {
        override fun createFromParcel(parcel: Parcel): IKAdSizeDto {
            // For example, a null width and a height of 50 are written as 0, 1, 50. Reading the 0
            // stops at null, and the next pair gives 50.
            return IKAdSizeDto(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<IKAdSizeDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKAdSizeDto> = Creator()
    }
}
