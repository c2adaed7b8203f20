package com.google.ik_sdk.util

import android.content.Context
import com.google.ik_sdk.ads3.IKSdkBaseApplication
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The start steps that run off the main thread: the install id, FCM topics and token
 * (ActivityTracker.initializeAsync). The context is the application itself.
 */
internal class BackgroundInitJob(private val context: Context) {
    suspend fun run() {
        (context as? IKSdkBaseApplication)?.let { ActivityTracker.initializeAsync(it) }
    }
}

/**
 * Launches block on dispatcher in scope; a failure in block is dropped so it cannot reach the
 * scope.
 */
internal fun launchSafely(scope: CoroutineScope, dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> Unit) {
    scope.launch(dispatcher) {
        runCatching { block() }
    }
}
