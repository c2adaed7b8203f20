/*
 * Carries six nullable strings describing a billing product entry across Parcel boundaries.
 * writeToParcel and Creator.createFromParcel must use the same field order, because a mismatch
 * silently swaps values. CREATOR is exposed as a static field so Android can find it.
 */
package com.dortalor.android.sdk.billing.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
internal data class IKSdkBillingDataDto(
    var productId: String? = null,
    var type: String? = null,
    var position: String? = null,
    var title: String? = null,
    var description: String? = null,
    var buttonTitle: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(type)
        out.writeString(position)
        out.writeString(title)
        out.writeString(description)
        out.writeString(buttonTitle)
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<IKSdkBillingDataDto> {
        /**
         * The positional arguments follow the write order: productId, type, position, title,
         * description, buttonTitle.
         */
        override fun createFromParcel(parcel: Parcel) = IKSdkBillingDataDto(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<IKSdkBillingDataDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKSdkBillingDataDto> = Creator()
    }
}
