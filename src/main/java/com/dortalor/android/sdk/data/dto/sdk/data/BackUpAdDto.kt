/*
 * Carries one ad name, which Gson reads from the "adsName" JSON key and which crosses Android
 * parcels as a single string, written and then read back in that order.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class BackUpAdDto(
    @SerializedName("adsName") val adsName: String = ""
) : IKAdUnitDto() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adsName)
    }

    class Creator : Parcelable.Creator<BackUpAdDto> {
        override fun createFromParcel(parcel: Parcel): BackUpAdDto {
            // The !! throws if the string read back is null; this class never writes null, because
            // adsName is non-null.
            return BackUpAdDto(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BackUpAdDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackUpAdDto> = Creator()
    }
}
