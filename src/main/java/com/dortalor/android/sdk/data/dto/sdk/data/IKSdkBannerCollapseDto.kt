/*
 * Wraps one required integer id for Parcel transport; writeToParcel stores exactly one int, so
 * createFromParcel must read exactly one, or later reads from the same parcel shift.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

data class IKSdkBannerCollapseDto(
    var idAuto: Int
) : IKSdkBaseDto() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idAuto)
    }

    class Creator : Parcelable.Creator<IKSdkBannerCollapseDto> {
        override fun createFromParcel(source: Parcel): IKSdkBannerCollapseDto = IKSdkBannerCollapseDto(source.readInt())
        override fun newArray(size: Int): Array<IKSdkBannerCollapseDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkBannerCollapseDto> = Creator()
    }
}
