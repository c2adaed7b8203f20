/*
 * Holds one integer id and moves it across Android Parcels: writeToParcel writes that single int,
 * and CREATOR's createFromParcel reads it back in the same place.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkAudioIconDto(
    var idAuto: Int
) : IKSdkBaseDto() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idAuto)
    }

    class Creator : Parcelable.Creator<IKSdkAudioIconDto> {
        override fun createFromParcel(source: Parcel): IKSdkAudioIconDto = IKSdkAudioIconDto(source.readInt())
        override fun newArray(size: Int): Array<IKSdkAudioIconDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkAudioIconDto> = Creator()
    }
}
