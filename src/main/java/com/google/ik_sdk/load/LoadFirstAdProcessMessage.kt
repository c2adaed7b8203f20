/*
 * On invocation, builds the process message from a fixed prefix and the adapter network's text.
 */
package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class LoadFirstAdProcessMessage(private val dto: IKAdapterDto) : () -> String {
    override fun invoke(): String =
        util.AdKeyBuilder.build("loadFirstAdInner process ", dto.adNetwork.toString())
}
