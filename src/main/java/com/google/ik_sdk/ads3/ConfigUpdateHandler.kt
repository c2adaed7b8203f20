/*
 * Reacts to a Firebase Remote Config update by spreading the changed values across many ad,
 * consent, analytics and mediation update tasks. handle first checks a chain of guards: a non-null
 * update, a loaded and non-empty local config, and a config fetched at least 60 seconds ago. It
 * then starts one app-config task, and applies a second 30-second throttle before starting the
 * rest. All tasks run concurrently as async children of the caller's scope. A few keys are written
 * straight into the holder or AsyncPrefs between launches.
 */
package com.google.ik_sdk.ads3

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.ik_sdk.prefs.AsyncPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * The update may be null, in which case handle does nothing. handle is an extension on
 * CoroutineScope, so every task is started in the caller's scope.
 */
class ConfigUpdateHandler(private val update: ConfigUpdate?) {
    suspend fun CoroutineScope.handle() {

        //region Condition
        val configUpdate = update ?: return
        val configLocal = RemoteConfigHelper.getRemoteConfig()
        // A null config, or one whose map is null or empty, ends handling before any task starts.
        if (configLocal == null || configLocal.all.isNullOrEmpty()) return

        // Skips handling if the last config time is under 60 s old; for example, 45000 ms elapsed
        // is below 60000, so it returns.
        if (System.currentTimeMillis() - RemoteConfigHelper.getLastConfigTime() < 60000L) return
        //endregion


        try {
            val keyUpdateAppConfig = "update_app_config"
            // Only when this key is among the updated keys is its current string copied into
            // AdConfigHolder.lastTag, with "" when the config is absent.
            if (configUpdate.updatedKeys.contains(keyUpdateAppConfig)) {

                val firstAdapter = AdConfigHolder.firstAdapter
                val tagNew = RemoteConfigHelper.getRemoteConfig()?.getString(keyUpdateAppConfig) ?: ""
                AdConfigHolder.lastTag = tagNew
            }

        } catch (e: Throwable) {

        }
        // This task starts before the 30-second throttle below, so it runs on every update that
        // passes the 60-second guard.
        val taskA = async(Dispatchers.Default) { AppConfigUpdateTask(configUpdate).run() }
        // If the last recorded update is under 30 s old (say 10000 ms), only taskA was started,
        // and handle waits 500 ms and returns.
        if (System.currentTimeMillis() - RemoteConfigHelper.getLastUpdateTime() < 30000L) {
            delay(500L)
            return
        }
        // The time is stamped before the tasks launch, so an update arriving within 30 s of this
        // one takes the early return above.
        RemoteConfigHelper.setLastUpdateTime(System.currentTimeMillis())
        val taskB = async { OpenConfigUpdateHandler(configUpdate).handle() }
        val taskE = async(Dispatchers.Default) { UserConsentTask().run() }
        val taskR = async { nativeAdConfigTask(configUpdate) }
        val taskF = async { RewardConfigUpdateHandler(configUpdate).handle() }
        val taskG = async { handleNativeConfigUpdate(configUpdate) }
        val taskH = async { BannerConfigUpdateHandler.update(configUpdate) }
        val taskJ = async { LoadingNclConfigTask(configUpdate).load() }
        val taskK = async { mediationConfigTask(configUpdate) }
        val taskL = async { RemoteConfigUpdateHandler2(configUpdate).handle() }
        val taskM = async { updateRewardConfig(configUpdate) }
        val taskN = async { ProdOpenUpdateHandler(configUpdate).handle() }
        val taskO = async { WidgetConfigUpdateHandler(configUpdate) }
        val taskP = async(Dispatchers.Default) { AnalyticsConfigTask(configUpdate).run() }
        val taskQ = async { CustomNclUpdateHandler(configUpdate).handle() }

        try {
            val keyEnableLoadingNcl = "enable_loadingNCL"
            // The boolean is saved under its own key, and defaults to false when the config is
            // unavailable.
            if (configUpdate.updatedKeys.contains(keyEnableLoadingNcl)) {
                val value = RemoteConfigHelper.getRemoteConfig()?.getBoolean(keyEnableLoadingNcl) ?: false
                AsyncPrefs.putBoolean(keyEnableLoadingNcl, value)
            }
        } catch (e: Throwable) {
        }

        val taskI = async(Dispatchers.Default) { OtherConfigUpdateJob(configUpdate).execute() }
        val taskT0 = async(Dispatchers.Default) {
            AwsMediationTask(configUpdate).run()
        }
        val taskU = async(Dispatchers.Default) { remoteVersionUpdate(configUpdate) }

        try {
            val keyMaxMediationConfig = "max_mediation_config"
            if (configUpdate.updatedKeys.contains(keyMaxMediationConfig)) {
                val json = RemoteConfigHelper.getRemoteConfig()?.getString(keyMaxMediationConfig) ?: ""
                // A blank JSON value is not written, so any earlier saved mediation config is
                // kept.
                if (!json.isBlank()) {
                    AsyncPrefs.putString("aws_mediation_config", json)
                }
            }
        } catch (e: Throwable) {
        }

        val taskC = async(Dispatchers.Default) { handleRemoteConfigUpdate(configUpdate) }
        val taskS = async {
            bannerInlineConfigUpdater(configUpdate)
        }
        val taskT1 = async {
            NativeFullScreenConfigLoader(configUpdate).load()
        }
        val taskT2 = async { bannerCollapseUpdateTask(configUpdate) }
        val taskT3 = async { handleMrecConfigUpdate(configUpdate) }
        val taskT4 = async { AdiConfigUpdateHandler.update(configUpdate) }

        // The await order does not sequence the work, because every task is already running.
        // handle returns only once all of them have completed.
        taskA.await()
        taskU.await()
        taskE.await()
        taskJ.await()
        taskP.await()
        taskI.await()
        taskT0.await()
        taskB.await()
        taskR.await()
        taskF.await()
        taskG.await()
        taskH.await()
        taskK.await()
        taskL.await()
        taskN.await()
        taskM.await()
        taskO.await()
        taskQ.await()
        taskC.await()
        taskS.await()
        taskT2.await()
        taskT3.await()
        taskT1.await()
        taskT4.await()
    }
}
