/*
 * Supplies preload failure log text that appends the NO_DATA_TO_LOAD_AD error code's string form.
 */
package com.google.ik_sdk.nativead

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object NoDataLoadFailLog : () -> String {
    override fun invoke(): String = "preloadAd_ onAdLoadFail_ ${IKSdkErrorCode.NO_DATA_TO_LOAD_AD}"
}
