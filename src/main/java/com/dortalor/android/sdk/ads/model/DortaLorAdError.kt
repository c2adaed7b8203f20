/*
 * The shared errors are single instances held in companion fields, so callers reuse them instead
 * of building copies; their codes run from 0 to 8. toString prints the code before the message,
 * for example DortaLorAdError(code=3, message=Ad not available).
 */
package com.dortalor.android.sdk.ads.model

/**
 * Why a DortaLor ad failed to load or show: a message and a code. The shared kinds below are the
 * SDK's own errors; a bid server's failure carries its HTTP code.
 */
class DortaLorAdError(val message: String, val code: Int) {
    override fun toString(): String = "DortaLorAdError(code=$code, message=$message)"

    companion object {
        @JvmField
        val UNKNOWN = DortaLorAdError("Unknown error", 0)

        @JvmField
        val AD_UNIT_INVALID = DortaLorAdError("Ad unit invalid", 1)

        @JvmField
        val CONTEXT_INVALID = DortaLorAdError("Context invalid", 2)

        @JvmField
        val AD_NOT_AVAILABLE = DortaLorAdError("Ad not available", 3)

        @JvmField
        val AD_TIME_OUT = DortaLorAdError("Ad timed out", 4)

        @JvmField
        val AD_VIEW_INVALID = DortaLorAdError("Ad view invalid", 5)

        @JvmField
        val AD_RESPONSE_INVALID = DortaLorAdError("Ad response invalid", 6)

        @JvmField
        val ENCRYPT_ERROR = DortaLorAdError("Request could not be encoded", 7)

        @JvmField
        val DECRYPT_ERROR = DortaLorAdError("Response could not be decoded", 8)
    }
}
