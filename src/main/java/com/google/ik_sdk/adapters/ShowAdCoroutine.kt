/*
 * Suspends while GetFirstAdContinuation runs on Dispatchers.IO, with AppLovinHelper in scope.
 */
package com.google.ik_sdk.adapters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showAdCoroutine() {
    with(AppLovinHelper) {
        withContext(Dispatchers.IO, GetFirstAdContinuation(null))
    }
}
