/*
 * Holds a purchase record that travels across Parcel boundaries, including a Date, an optional
 * PurchaseState and a flag. writeToParcel and Creator.createFromParcel read and write the same
 * fields in the same order, so any change to one must be mirrored in the other.
 */
package com.dortalor.android.sdk.billing.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class PurchaseData(
    var orderId: String? = null,
    var packageName: String? = null,
    var productId: String? = null,
    var purchaseTime: Date? = null,
    var purchaseState: PurchaseState? = null,
    var developerPayload: String? = null,
    var purchaseToken: String? = null,
    var autoRenewing: Boolean = false,
    var obfuscatedExternalAccountId: String? = null,
    var obfuscatedExternalProfileId: String? = null,
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(packageName)
        out.writeString(productId)
        // The Date is written as a Serializable, and a null date reads back as null.
        out.writeSerializable(purchaseTime)
        // An int presence flag precedes the state. A 0 means null, and a 1 is followed by the enum
        // constant's name.
        if (purchaseState == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(purchaseState!!.name)
        }
        out.writeString(developerPayload)
        out.writeString(purchaseToken)
        // The Boolean is stored as an int, with true written as 1. The reader treats any nonzero
        // value as true.
        out.writeInt(if (autoRenewing) 1 else 0)
        out.writeString(obfuscatedExternalAccountId)
        out.writeString(obfuscatedExternalProfileId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PurchaseData> {
        override fun createFromParcel(parcel: Parcel) = PurchaseData(
            orderId = parcel.readString(),
            packageName = parcel.readString(),
            productId = parcel.readString(),
            purchaseTime = parcel.readSerializable() as Date?,
            purchaseState = if (parcel.readInt() == 0) null else PurchaseState.valueOf(parcel.readString()!!),
            developerPayload = parcel.readString(),
            purchaseToken = parcel.readString(),
            autoRenewing = parcel.readInt() != 0,
            obfuscatedExternalAccountId = parcel.readString(),
            obfuscatedExternalProfileId = parcel.readString()
        )

        override fun newArray(size: Int): Array<PurchaseData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseData> = Creator()
    }
}
