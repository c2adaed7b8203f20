/*
 * Holds one network adapter's settings from the JSON config and moves them through Parcels.
 * writeToParcel and the Creator handle eight fields in one shared order. The nested units go
 * through IKAdUnitDto's CREATOR, so a change there changes this parcel too.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One ad network's adapter settings from the SDK config; AdConfigHolder keeps up to seven. It names
 * the network (AdNetwork.value), its show priority, its app key, whether its units preload, and
 * its ad units, whether it is on (enable) and the load label it serves ("start", "hyper"...).
 */
class IKAdapterDto(
    @SerializedName("adNetwork") val adNetwork: String? = null,
    @SerializedName("showPriority") val showPriority: Int = 0,
    @SerializedName("appKey") val appKey: String? = null,
    @SerializedName("enablePreload") val enablePreload: Boolean? = null,
    @SerializedName("adData") val adData: List<IKAdUnitDto>? = null,
    @SerializedName("enable") val enable: Boolean = false,
    @SerializedName("label") val label: String? = null,
    /** An adapter whose units are neither loaded nor shown (null: on). */
    @SerializedName("disableLoadAndShow") val disableLoadAndShow: Boolean? = null
) : Parcelable {
    /** The ad unit of an adapter that serves one (the backup ads): the first of adData. */
    val single: IKAdUnitDto?
        get() = adData?.firstOrNull()

    override fun describeContents(): Int = 0

    /**
     * showPriority and enable are non-null, so they go as plain ints, enable as 1 or 0; the
     * nullable fields use writeString or writeValue so that null survives.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adNetwork)
        parcel.writeInt(showPriority)
        parcel.writeString(appKey)
        parcel.writeValue(enablePreload)
        // writeTypedList writes the list's length, -1 for a null list, and then each unit through
        // its own writeToParcel; createTypedArrayList reads that back, null included.
        parcel.writeTypedList(adData)
        parcel.writeInt(if (enable) 1 else 0)
        parcel.writeString(label)
        parcel.writeValue(disableLoadAndShow)
    }

    class Creator : Parcelable.Creator<IKAdapterDto> {
        /**
         * Any change to the fields must change this read order and writeToParcel alike, or every
         * later field is read from the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): IKAdapterDto = IKAdapterDto(
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            parcel.createTypedArrayList(IKAdUnitDto.CREATOR),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        )

        override fun newArray(size: Int): Array<IKAdapterDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IKAdapterDto> = Creator()
    }
}
