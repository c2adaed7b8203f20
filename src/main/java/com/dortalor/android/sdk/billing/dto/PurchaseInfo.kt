/*
 * Holds one purchase record (the raw response JSON, its signature and product type) plus a
 * PurchaseData parsed from that JSON, and carries it through Android Parcels. The three-argument
 * constructor parses the JSON itself, while the primary constructor takes a ready PurchaseData.
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.dortalor.android.sdk.billing.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import org.json.JSONObject

class PurchaseInfo(
    responseData: String? = null,
    signature: String? = null,
    purchaseData: PurchaseData? = null,
    productType: String? = null
) : Parcelable {

    var responseData: String? = responseData
        private set
    var signature: String? = signature
        private set

    var purchaseData: PurchaseData? = purchaseData
        private set

    var productType: String? = productType
        private set

    // Builds the purchase data from the raw JSON response; returns null if it cannot be parsed
    private fun parseResponseDataImpl(): PurchaseData? {
        return try {
            // A null responseData reaches the catch below, because the JSONObject constructor
            // throws on text that is not a JSON object.
            val data = JSONObject(responseData ?: "")
            PurchaseData().apply {
                orderId = data.optString("orderId")
                packageName = data.optString("packageName")
                productId = data.optString("productId")
                val purchaseTime = data.optLong("purchaseTime", 0)
                // A missing or zero purchaseTime leaves the date null instead of the epoch.
                this.purchaseTime = if (purchaseTime != 0L) Date(purchaseTime) else null
                // The int is used as an enum ordinal, and a missing field picks index 1. An index
                // outside the enum's range throws, so the whole result becomes null.
                purchaseState = PurchaseState.values()[data.optInt("purchaseState", 1)]
                // Unlike the opt calls, getString throws when purchaseToken is absent, so a record
                // without a token parses to null.
                purchaseToken = data.getString("purchaseToken")
                autoRenewing = data.optBoolean("autoRenewing")
                obfuscatedExternalAccountId = data.optString("obfuscatedExternalAccountId")
                obfuscatedExternalProfileId = data.optString("obfuscatedExternalProfileId")
            }
        } catch (e: Exception) {
            null
        }
    }

    constructor(responseData: String?, signature: String?, productType: String?) : this() {
        this.responseData = responseData
        this.signature = signature
        this.productType = productType
        // Parsing runs last so it reads the responseData assigned just above.
        this.purchaseData = parseResponseDataImpl()
    }

    override fun toString(): String {
        return "PurchaseInfo(responseData=$responseData, signature=$signature, purchaseData=$purchaseData, productType=$productType)"
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseInfo) return false

        if (responseData != other.responseData) return false
        if (signature != other.signature) return false
        if (purchaseData != other.purchaseData) return false
        if (productType != other.productType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = responseData?.hashCode() ?: 0
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + (purchaseData?.hashCode() ?: 0)
        result = 31 * result + (productType?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(responseData)
        parcel.writeString(signature)
        // The 0 or 1 flag tells createFromParcel whether PurchaseData fields follow.
        if (purchaseData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            purchaseData?.writeToParcel(parcel, flags)
        }
        parcel.writeString(productType)
    }

    companion object CREATOR : Parcelable.Creator<PurchaseInfo> {
        override fun createFromParcel(parcel: Parcel): PurchaseInfo {
            // Arguments are evaluated left to right, which matches the write order: response,
            // signature, flag with optional data, then product type.
            return PurchaseInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PurchaseData.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PurchaseInfo?> {
            return arrayOfNulls(size)
        }
    }

}
