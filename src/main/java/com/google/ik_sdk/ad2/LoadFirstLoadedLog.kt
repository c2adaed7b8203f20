/*
 * Log text naming the adapter's network after it reports a successful first load.
 */
package com.google.ik_sdk.ad2

import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class LoadFirstLoadedLog(private val dto: IKAdapterDto) : Function0<String> {
    override fun invoke(): String = "loadFirstAdInner process ${dto.adNetwork} onAdLoaded"
}
