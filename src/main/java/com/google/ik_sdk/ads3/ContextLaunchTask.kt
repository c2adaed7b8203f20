/*
 * Runs contextLaunchBlock with the given context on the IO dispatcher, suspending the caller until
 * it returns.
 */
package com.google.ik_sdk.ads3

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object ContextLaunchTask {
    suspend fun launch(context: Context) {
        withContext(Dispatchers.IO) {
            contextLaunchBlock(context)
        }
    }
}
