/*
 * Suspends on invertedFlagSuspend and passes its Boolean result to the callback.
 */
package com.google.ik_sdk.ad

import com.google.ik_sdk.util.invertedFlagSuspend

class BooleanCallbackRoutine(private val onResult: (Boolean) -> Unit) {
    suspend fun run() = onResult.invoke(invertedFlagSuspend())
}
