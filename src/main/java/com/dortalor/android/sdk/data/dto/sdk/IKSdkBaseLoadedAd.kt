/*
 * Wraps a network's loaded ad object with its priorities and bookkeeping. Every field is mutable,
 * so the holder is filled in step by step after construction.
 */
package com.dortalor.android.sdk.data.dto.sdk

import com.google.ik_sdk.callback.AdListener2
import com.google.ik_sdk.listener.AdEventListener
import java.util.UUID

/**
 * An ad that a network has loaded, as the SDK keeps it until it is shown: the unit it came from,
 * the network's own ad object, its load and show priorities, and what it is (network, format,
 * load time, the id its events are tracked under). isRemove marks it as used up.
 */
class IKSdkBaseLoadedAd(
    var unitId: String?,
    var loadedAd: Any?,
    var adPriority: Int,
    var showPriority: Int,
) {
    /** An empty holder, its ad set once the network has built it (a Playgap banner's). */
    constructor() : this(null, null, 0, 0)

    /**
     * Empty until the loader sets it.
     */
    var adNetwork: String = ""
    var adFormat: String = ""
    var lastTimeLoaded: Long = 0L
    /**
     * A fresh random id per holder, so two loads of the same unit are tracked apart.
     */
    var uuid: String = UUID.randomUUID().toString()
    /**
     * IKWidgetAdViewCore.destroyAd sets it true while taking the ad's view out of its frame.
     */
    var isRemove: Boolean = false

    /** The listener that hears this ad's show events. */
    var listener: AdListener2? = null

    /** Sets listener, in the call form the widget banner loaders use. */
    @JvmName("assignListener")
    fun setListener(listener: AdListener2?) {
        // The JvmName gives Java callers assignListener, because the listener property's own
        // setter already takes the name setListener.
        this.listener = listener
    }

    /** The failure hook kept from the ad's load (a MAX rewarded ad's ShowFailCallback); null for the others. */
    var listener2: AdEventListener? = null
}
