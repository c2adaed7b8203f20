/*
 * Log text for a network load that had no data, naming the NO_DATA_TO_LOAD_AD code.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object LoadAdNoDataMessage : Function0< Any> {

    override fun invoke(): Any {
        val logMessage: String = "loadAdForNetwork_ onAdShowFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
        return logMessage
    }
}
