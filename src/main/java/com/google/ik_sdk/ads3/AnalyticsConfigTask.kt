/*
 * Reacts to a remote config update, but only when "purchase_user_ignore" is among the updated
 * keys. In that case it reads that value and parses it as a JSON list of UserBillingDetail. If the
 * list has entries and the repository singleton exists, it hands the list to UserBillingSaver on
 * the IO dispatcher. Any throwable is returned as Result.failure rather than thrown.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.UserBillingSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AnalyticsConfigTask(private val update: ConfigUpdate) {
    suspend fun run(): Result<Unit> {
        return try {
            if (!update.updatedKeys.contains("purchase_user_ignore")) {
                return Result.success(Unit)
            }

            val str =
                RemoteConfigHelper.getRemoteConfig()?.getString("purchase_user_ignore")
                    .orEmpty()

            // A blank value makes Gson return null, which the cast turns into an empty list, and
            // malformed JSON is caught the same way, so bad remote data only skips the save.
            val listIgnore = try {
                val type = object : TypeToken<ArrayList<UserBillingDetail>>() {}.type
                Gson().fromJson(str, type) as? ArrayList<UserBillingDetail> ?: arrayListOf()
            } catch (_: Exception) {
                arrayListOf()
            }

            if (listIgnore.isNotEmpty()) {
                AdDataRepository.getInstance()?.let { adDataRepository ->
                    withContext(Dispatchers.IO) {
                        UserBillingSaver(adDataRepository, listIgnore)()
                    }
                }
            }

            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
