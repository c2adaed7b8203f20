/*
 * Carries a billing failure's code and message to listeners.
 */
package com.dortalor.android.sdk.data.dto.pub

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode

/**
 * A billing error as the SDK hands it to listeners: the numeric code and its message.
 */
data class IKBillingError(val code: Int, val message: String) {
    /**
     * Takes both fields from the enum constant's pair.
     */
    constructor(code: IKSdkBillingErrorCode) : this(code.code, code.message)
}
