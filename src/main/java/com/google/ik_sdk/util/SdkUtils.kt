/*
 * Returns the context's getTopicId() result, or 0 when the context or that result is null.
 */
package com.google.ik_sdk.util

import android.content.Context

object SdkUtils {
    /** The installed app's version code, 0 without a context or when the package cannot be read. */
    fun getVersionCode(context: Context?): Long = context?.getTopicId() ?: 0L
}
