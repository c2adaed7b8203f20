/*
 * Moves one integer id through an Android Parcel, with writeToParcel writing it and the nested
 * Creator reading it back.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkNativeFullScreenDto(var idAuto: Int) : IKSdkBaseDto() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
    }

    class Creator : Parcelable.Creator<IKSdkNativeFullScreenDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkNativeFullScreenDto {
            // The parcel holds only the int that writeToParcel wrote, so one readInt rebuilds the
            // whole object.
            return IKSdkNativeFullScreenDto(parcel.readInt())
        }

        override fun newArray(size: Int): Array<IKSdkNativeFullScreenDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkNativeFullScreenDto> = Creator()
    }
}
