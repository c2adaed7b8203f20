/*
 * On invocation, builds the loaded message from the adapter network prefix and an onAdLoaded
 * suffix.
 */
package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class LoadFirstAdLoadedMessage(private val dto: IKAdapterDto) : () -> String {
    override fun invoke(): String =
        util.AdKeyBuilder.build("loadFirstAdInner process " + dto.adNetwork, " onAdLoaded")
}
