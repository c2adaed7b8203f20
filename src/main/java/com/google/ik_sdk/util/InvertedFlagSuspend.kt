package com.google.ik_sdk.util

import com.google.ik_sdk.billing.RemoveAdsPurchaseChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Returns true when RemoveAdsPurchaseChecker reports false; the check itself runs on IO.
 */
internal suspend fun invertedFlagSuspend(): Boolean {
    val isSubscribed = withContext(Dispatchers.IO) { RemoveAdsPurchaseChecker() }
    return isSubscribed.not()
}
