/*
 * Parses the ignored-purchase user list from a JSON field, logs it as a remote event and saves a
 * non-empty list through the repository on the IO dispatcher.
 */
package com.google.ik_sdk.ads3

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.UserBillingSaver
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun loadPurchaseIgnoreTask(jsonData: JSONObject?): Result<Unit> {
    return runCatching {
        // getString throws when the key is absent, which runCatching turns into a failed Result; a
        // null jsonData instead yields an empty list.
        jsonData?.getString("purchase_user_ignore").let { raw ->
            try {
                Gson().fromJson<ArrayList<UserBillingDetail>>(
                    raw.orEmpty(),
                    object : TypeToken<ArrayList<UserBillingDetail>>() {}.type
                ) ?: arrayListOf()
            } catch (e: Exception) {
                // Malformed JSON degrades to an empty list rather than failing.
                arrayListOf()
            }
        }.let { list ->
            RemoteConfigHelper.trackRemoteEvent("getDefaultXml", UserBillingMessage(list))
            if (list.isNotEmpty()) {
                AdDataRepository.getInstance()?.let { repository ->
                    withContext(Dispatchers.IO) { UserBillingSaver(repository, list)() }
                }
            }
        }
    }
}
