/*
 * Log text naming the adapter's network and the error's string form for one failed first load.
 */
package com.google.ik_sdk.ad2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class LoadFirstFailDetailLog(
    private val dto: IKAdapterDto,
    private val error: IKAdError,
) : Function0<String> {
    override fun invoke(): String = "loadFirstAdInner process ${dto.adNetwork} onAdLoadFail $error"
}
