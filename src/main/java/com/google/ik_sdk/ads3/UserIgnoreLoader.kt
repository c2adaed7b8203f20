/*
 * Reads purchase_user_ignore from Remote Config as JSON and parses it with Gson into a list of
 * billing details. When the list is non-empty and a repository instance exists, it saves the list
 * on the IO dispatcher. Outer failures are captured by runCatching.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.repository.UserBillingSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserIgnoreLoader() = runCatching {
    val configs = RemoteConfigHelper.getRemoteConfig()
    val userIgnoreString = configs?.getString("purchase_user_ignore") ?: ""
    val userIgnoreList = try {
        // The TypeToken keeps the generic element type, so Gson builds UserBillingDetail objects
        // rather than maps.
        val type = object : TypeToken<ArrayList<UserBillingDetail>>() {}.type
        // For empty input Gson returns null, which falls back to an empty list, so nothing is
        // saved.
        Gson().fromJson<ArrayList<UserBillingDetail>>(userIgnoreString, type) ?: ArrayList<UserBillingDetail>()
    } catch (e: Exception) {
        ArrayList<UserBillingDetail>()
    }
    if (userIgnoreList.isNotEmpty()) {
        val adFromProd = AdDataRepository.getInstance()
        if (adFromProd != null) {
            withContext(Dispatchers.IO) {
                com.google.ik_sdk.repository.UserBillingSaver(adFromProd, userIgnoreList)()
            }
        }
    }
}
