/*
 * Parcels one integer id: writeToParcel stores it and Creator.createFromParcel restores it, so the
 * two must stay in step if fields are added.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkMRECDto(var idAuto: Int) : IKSdkBaseDto() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
    }

    class Creator : Parcelable.Creator<IKSdkMRECDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkMRECDto {
            return IKSdkMRECDto(parcel.readInt())
        }

        /**
         * Gives an array of the requested size holding only nulls.
         */
        override fun newArray(size: Int): Array<IKSdkMRECDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkMRECDto> = Creator()
    }
}
