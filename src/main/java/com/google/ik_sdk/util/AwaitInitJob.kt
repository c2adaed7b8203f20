/*
 * Suspends the caller until ActivityTracker.awaitActivities() returns.
 */
package com.google.ik_sdk.util

import kotlinx.coroutines.CoroutineScope

class AwaitInitJob {
    suspend operator fun invoke(scope: CoroutineScope) {
        ActivityTracker.awaitActivities()
    }
}
