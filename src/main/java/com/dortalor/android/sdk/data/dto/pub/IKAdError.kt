/*
 * Pairs an error number with a message, built from the SDK's own codes or from a network's show
 * error.
 */
package com.dortalor.android.sdk.data.dto.pub

import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import io.playgap.sdk.ShowError

/**
 * An ad error as the SDK hands it to listeners: the numeric code and its message.
 */
data class IKAdError(val code: Int, val message: String) {
    /**
     * Copies the number and message of the enum constant, so listeners see the pair unchanged.
     */
    constructor(code: IKSdkErrorCode) : this(code.code, code.message)

    /** A Playgap banner's show failure, as a show failure with Playgap's message. */
    constructor(error: ShowError) : this(IKSdkErrorCode.SHOWING_FAIL.code, error.toString())
}
