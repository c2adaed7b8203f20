package com.dortalor.android.sdk.data.dto.pub

/**
 * A failure the SDK reports without an ad error code, such as a remote config fetch that failed:
 * the exception behind it, if there is one.
 */
class IKError(val exception: Throwable?)
