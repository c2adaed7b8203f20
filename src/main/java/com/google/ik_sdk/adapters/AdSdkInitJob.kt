/*
 * Gets a List<IKMAXConfig> from the stored aws_mediation_config string through
 * SDKDataHolder.getObjectSdk and assigns it to AppLovinHelper.listeners; a thrown exception comes
 * back as a failed Result.
 */
package com.google.ik_sdk.adapters

import com.google.gson.reflect.TypeToken
import com.google.ik_sdk.prefs.AsyncPrefs
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.IKMAXConfig

class AdSdkInitJob {
    suspend fun run(): Result<Unit> = runCatching {
        val conf =
            SDKDataHolder.getObjectSdk<List<IKMAXConfig>>(AsyncPrefs.getString("aws_mediation_config"),object : TypeToken<List<IKMAXConfig>?>() {}.type)
        AppLovinHelper.listeners = conf
    }
}
