/*
 * Carries a single integer id across an Android Parcel; the nested Creator, exposed as the static
 * CREATOR, reads back what writeToParcel wrote.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkOpenDto(var idAuto: Int) : IKSdkBaseDto() {

    /**
     * The flags argument is not used; only the id is written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
    }

    class Creator : Parcelable.Creator<IKSdkOpenDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkOpenDto {
            return IKSdkOpenDto(parcel.readInt())
        }

        override fun newArray(size: Int): Array<IKSdkOpenDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkOpenDto> = Creator()
    }
}
