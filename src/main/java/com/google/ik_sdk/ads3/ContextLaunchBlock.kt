/*
 * Creates the ad-id setup for the given context and invokes it with the receiving coroutine scope;
 * the block ends when that call returns.
 */
package com.google.ik_sdk.ads3

import android.content.Context
import com.google.ik_sdk.util.AdIdSetupSuspend
import kotlinx.coroutines.CoroutineScope

/**
 * The start's block that runs on IO with the app's context (ContextLaunchTask): the Adjust id's
 * setup, as ActivityTracker.initialize launches it.
 */
internal suspend fun CoroutineScope.contextLaunchBlock(context: Context) {
    AdIdSetupSuspend(context)(this)
}
