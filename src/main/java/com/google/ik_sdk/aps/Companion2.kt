/*
 * Passes the slot UUID, ad size type and bundle unchanged into a new ApsAdRequest.
 */
package com.google.ik_sdk.aps

import adformat.AdSizeType
import android.os.Bundle
import apsads.ApsAdRequest

/** Builds the APS bid request of a banner slot (written from its caller, LoadBannerAd). */
object Companion2 {
    fun create(slotUuid: String, adSizeType: AdSizeType, bundle: Bundle): ApsAdRequest =
        ApsAdRequest(slotUuid, adSizeType, bundle)
}
