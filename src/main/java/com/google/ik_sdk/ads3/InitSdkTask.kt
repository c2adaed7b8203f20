/*
 * Runs the SDK start-up sequence: fetches the backup ad on the Default dispatcher, calls initAds
 * and addContainAdActivity, hands cache refresh and cached config loading to AdsUtils.launchBlock
 * with the helper's scope, then stores the rewarded flag.
 */
package com.google.ik_sdk.ads3

import android.content.Context
import com.google.ik_sdk.util.AdsUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InitSdkTask(
    private val adManager: AdsManager,
    private val context: Context?,
    private val enableRewarded: Boolean
) {
    suspend fun run() {
        withContext(Dispatchers.Default) {
            // Backup ad failures are swallowed so start-up continues.
            runCatching { adManager.getBackupAd() }
        }

        adManager.initAds()
        adManager.addContainAdActivity()

        RemoteConfigHelper.trackRemoteEvent("getRemoteData", DataCacheStartLogMessage)
        val scope = RemoteConfigHelper.scope
        AdsUtils.launchBlock(scope) {
            IKAdCacheManager.getInstance().refreshCacheOnInit()
        }
        AdsUtils.launchBlock(scope) {
            CacheConfigLoader2(context).run()
        }

        adManager.mEnableRewarded = enableRewarded
    }
}
