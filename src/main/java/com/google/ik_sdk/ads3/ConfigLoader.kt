package com.google.ik_sdk.ads3

import com.google.ik_sdk.prefs.AsyncPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject

/**
 * All loaders share one JSONObject and start concurrently in this scope. A null obj still starts
 * every loader and stores false for enable_loadingNCL.
 */
suspend fun CoroutineScope.loadConfig(obj: JSONObject?) {
    val openData = this.async { openDataParser(obj) }
    val adKey = this.async { loadAdUnitConfig(obj) }
    val rewardJ = this.async { loadRewardConfigJob(obj) }
    val nativeJ = this.async { nativeDataLoader(obj) }
    val inter = this.async { loadInterstitialConfig(obj) }

    val backup = this.async { loadBackupAdConfig(obj) }
    val first = this.async { firstAdParser(obj) }
    val video = this.async { loadVideoConfig(obj) }
    val pReWard = this.async { prodRewardLoader(obj) }
    val pOpenData = this.async { prodOpenDataLoader(obj) }
    val appOpen = this.async { loadAppOpenConfig(obj) }
    // The in-app, other and mediation loaders run on Dispatchers.IO, and the rest run on the
    // caller's dispatcher.
    val inApp = this.async(Dispatchers.IO) { loadPurchaseIgnoreTask(obj) }

    val sdkDataJob: Deferred<Unit> = this.async {
        sdkDataNclLoader(obj)
    }

    // runCatching keeps a missing or non-boolean key from failing the whole load, and nothing is
    // stored in that case.
    runCatching {
        val isLoadingNCl = obj?.getBoolean("enable_loadingNCL") ?: false
        AsyncPrefs.putBoolean("enable_loadingNCL", isLoadingNCl)
    }

    val other = this.async(Dispatchers.IO) {
        otherConfigFetcher(obj)
    }

    val mediation = this.async(Dispatchers.IO) {
        fetchMediationConfig(obj)
    }

    runCatching {
        val mediationConfig = obj?.getString("max_mediation_config") ?: ""
        RemoteConfigHelper.putDefault("getDefaultXml") {
            "loadConfig mediationConfig:$mediationConfig"
        }
        // Only a non-blank value is stored, so an absent or empty key keeps any earlier
        // aws_mediation_config.
        if (!mediationConfig.isBlank()) {
            AsyncPrefs.putString("aws_mediation_config", mediationConfig)
        }
    }

    val bannerInline = this.async { bannerInlineLoader(obj) }
    val mrec = this.async { mrecConfigLoader(obj) }
    val banner = this.async { bannerCollapseConfigHandler(obj) }
    val placement = this.async { loadPlacementConfig(obj) }
    val audioIcon = this.async { audioIconLoader(obj) }

    // The awaits run in a fixed order, but every loader must finish before the default is reset.
    // The first failure is rethrown here.
    backup.await()
    inApp.await()
    other.await()
    mediation.await()
    openData.await()
    adKey.await()
    rewardJ.await()
    nativeJ.await()
    inter.await()
    first.await()
    video.await()
    pOpenData.await()
    pReWard.await()
    appOpen.await()
    sdkDataJob.await()
    bannerInline.await()
    mrec.await()
    banner.await()
    placement.await()
    audioIcon.await()

    // This clears the default set above once every loader has finished.
    RemoteConfigHelper.putDefault("getDefaultXml") { "" }
}
