/*
 * Gives every format's config row the four shared settings, all nullable and mutable.
 */
package com.dortalor.android.sdk.data.dto.sdk.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A format's ad config row: how it loads (loadMode), how many ads it queues (maxQueue), its label
 * and its network adapters. Each format's subclass adds its own idAuto and parcels it.
 */
open class IKSdkBaseDto : Parcelable {
    var loadMode: String? = null
    var maxQueue: Int? = null
    var label: String? = null
    var adapters: List<IKAdapterDto>? = null

    override fun describeContents(): Int = 0

    /**
     * Writes nothing, so each subclass's override alone decides what a Parcel holds.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }
}
