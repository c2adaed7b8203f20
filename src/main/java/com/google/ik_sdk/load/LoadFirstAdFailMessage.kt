/*
 * Yields, when invoked, a loadFirstAdInner log line with the adapter's network and the error's
 * string form.
 */
package com.google.ik_sdk.load

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

class LoadFirstAdFailMessage(
    private val dto: IKAdapterDto,
    private val error: IKAdError,
) : () -> String {
    override fun invoke(): String =
        "loadFirstAdInner process ${dto.adNetwork} onAdLoadFail $error"
}
