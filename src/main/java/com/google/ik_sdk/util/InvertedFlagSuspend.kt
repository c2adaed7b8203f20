package com.google.ik_sdk.util

import com.google.ik_sdk.billing.RemoveAdsPurchaseChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The premium check that every ad gate calls: true (ads may load and show) when
 * RemoveAdsPurchaseChecker finds no remove-ads purchase; the check itself runs on IO.
 */
internal suspend fun invertedFlagSuspend(): Boolean {
    val isSubscribed = withContext(Dispatchers.IO) { RemoveAdsPurchaseChecker().run() }
    return isSubscribed.not()
}
