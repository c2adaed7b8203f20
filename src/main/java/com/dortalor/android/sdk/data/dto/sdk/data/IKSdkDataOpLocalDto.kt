/*
 * Carries an integer id and a date string across an Android Parcel; the nested Creator rebuilds
 * the object by reading both fields in the order writeToParcel wrote them.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkDataOpLocalDto(var idAuto: Int, var validDate: String) : IKSdkBaseDto() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
        parcel.writeString(validDate)
    }

    class Creator : Parcelable.Creator<IKSdkDataOpLocalDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkDataOpLocalDto {
            // If the parcel yields a null string here, the !! operator throws.
            return IKSdkDataOpLocalDto(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IKSdkDataOpLocalDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkDataOpLocalDto> = Creator()
    }
}
