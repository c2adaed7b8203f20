/*
 * Extends the shared format row with a banner id, and that id alone goes into a Parcel.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, its equals, hashCode, copy and toString use idAuto only, not the inherited
 * loadMode, maxQueue, label or adapters.
 */
data class IKSdkBannerDto(var idAuto: Int) : IKSdkBaseDto() {

    /**
     * Writes only idAuto; createFromParcel must read exactly one int to stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
    }

    class Creator : Parcelable.Creator<IKSdkBannerDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkBannerDto {
            return IKSdkBannerDto(parcel.readInt())
        }

        override fun newArray(size: Int): Array<IKSdkBannerDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR must be a static field for the platform to find it; JvmField provides that.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkBannerDto> = Creator()
    }
}
