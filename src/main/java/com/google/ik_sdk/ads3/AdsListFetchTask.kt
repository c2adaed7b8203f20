package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.FetchUserBillingSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdsListFetchTask(
    private val adsManager: AdsManager,
    private val callback: ((List<*>) -> Unit)?,
) {
    suspend fun fetch() {
        // a missing repository or a null result both fall back to an empty list
        val adsList: List<*> = adsManager.getAdDataRepository()
            ?.let { withContext(Dispatchers.IO) { it.FetchUserBillingSuspend(this) } } ?: ArrayList<Any?>()
        // The callback always receives a list, never null, when it is set.
        callback?.invoke(adsList)
    }
}
