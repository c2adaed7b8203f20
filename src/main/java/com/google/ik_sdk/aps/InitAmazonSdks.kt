/*
 * Resolves SDK ids off the main thread, then registers each resolved id with the given context.
 */
package com.google.ik_sdk.aps

import android.content.Context
import com.amazon.device.ads.AdRegistration
import com.google.ik_sdk.util.loadSdkIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitAmazonSdks(private val sdkIds: List<String>, private val context: Context) {
    suspend fun initSdks() {
        // The lookup runs on the IO dispatcher; registration resumes in the caller's context
        // afterwards.
        val loadedSdkIds = withContext(Dispatchers.IO) {
            loadSdkIds(sdkIds)
        }
        loadedSdkIds.forEach {
            AdRegistration.getInstance(it, context)
        }
    }
}
