/*
 * Launches showAdCoroutine in the given scope and returns the launched Job.
 */
package com.google.ik_sdk.adapters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun showAdLauncher(scope: CoroutineScope) = with(scope) {
    launch {
        showAdCoroutine()
    }
}
