/*
 * Adds the inline banner row's id to the shared format row; its Parcel holds that one int.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class members such as equals and copy see only idAuto; two rows with the same id but
 * different adapters compare equal.
 */
data class IKSdkBannerInlineDto(var idAuto: Int) : IKSdkBaseDto() {

    /**
     * Writes only idAuto; createFromParcel must read exactly one int to stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(idAuto)
    }

    class Creator : Parcelable.Creator<IKSdkBannerInlineDto> {
        override fun createFromParcel(parcel: Parcel): IKSdkBannerInlineDto {
            // Only idAuto is restored; the inherited fields start at their null defaults.
            return IKSdkBannerInlineDto(parcel.readInt())
        }

        override fun newArray(size: Int): Array<IKSdkBannerInlineDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * CREATOR must be a static field for the platform to find it; JvmField provides that.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkBannerInlineDto> = Creator()
    }
}
