/*
 * Sends a single integer id through an Android Parcel, written by writeToParcel and read back by
 * the nested Creator.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkNativeDto(var idAuto: Int) : IKSdkBaseDto() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
    }

    class Creator : Parcelable.Creator<IKSdkNativeDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkNativeDto {
            // Reads the one int that writeToParcel wrote; any field added there needs a matching
            // read here, in the same order.
            return IKSdkNativeDto(parcel.readInt())
        }

        override fun newArray(size: Int): Array<IKSdkNativeDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkNativeDto> = Creator()
    }
}
