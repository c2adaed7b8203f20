/*
 * Parses one remote JSON config by starting many loaders at once as async children of the receiver
 * scope, each given the same possibly-null object. Two settings are written to AsyncPrefs along
 * the way. The function suspends until every Deferred completes, then sends an empty
 * "getDefaultXml" tracking event.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.prefs.AsyncPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject

suspend fun CoroutineScope.loadConfig(obj: JSONObject?) {
    val openData = this.async { OpenDataParser.parseOpenData(obj) }
    val adKey = this.async { bannerConfigLoader2(obj) }
    val rewardJ = this.async { LoadRewardConfigJob(obj).execute() }
    val nativeJ = this.async { loadNativeData(obj) }
    val inter = this.async { SdkInterLoader(obj).load() }

    val backup = this.async { loadBackupAdConfig(obj) }
    val first = this.async { FirstAdParser(obj)() }
    val video = this.async { NativeFullScreenLoader(obj).load() }
    val pReWard = this.async { ProdRewardLoader(obj) }
    val pOpenData = this.async { ProdOpenDataLoader(obj).load() }
    val appOpen = this.async { ProdInterConfigLoader2(obj).load() }
    // Only this task, the other fetcher and the cache saver run on Dispatchers.IO; the rest use
    // the scope's own dispatcher.
    val inApp = this.async(Dispatchers.IO) { loadPurchaseIgnoreTask(obj) }

    val sdkDataJob: Deferred<Unit> = this.async {
        SdkDataNclLoader(obj).load()
        Unit
    }

    // getBoolean throws when the key is missing or not a boolean, and runCatching swallows that so
    // nothing is stored; a null obj stores false.
    runCatching {
        val isLoadingNCl = obj?.getBoolean("enable_loadingNCL") ?: false
        AsyncPrefs.putBoolean("enable_loadingNCL", isLoadingNCl)
    }

    val other = this.async(Dispatchers.IO) {
        OtherConfigFetcher.fetch(obj)
    }

    val mediation = this.async(Dispatchers.IO) {
        CacheConfigSaver(obj).save()
    }

    runCatching {
        // A null obj gives "", which is tracked but, being blank, never saved; a missing key
        // throws and skips both steps.
        val mediationConfig = obj?.getString("max_mediation_config") ?: ""
        RemoteConfigHelper.trackRemoteEvent("getDefaultXml") {
            "loadConfig mediationConfig:$mediationConfig"
        }
        if (!mediationConfig.isBlank()) {
            AsyncPrefs.putString("aws_mediation_config", mediationConfig)
        }
    }

    val bannerInline = this.async { BannerInlineLoader(obj).load() }
    val mrec = this.async { MrecConfigLoader(obj).load() }
    val banner = this.async { handleBannerCollapseConfig(obj) }
    val placement = this.async { ProdWidgetLoader(obj).load() }
    val audioIcon = this.async { audioIconLoader(obj) }

    // Every loader is already running, so this order only decides which failure surfaces first; a
    // rethrowing await skips the final event.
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

    RemoteConfigHelper.trackRemoteEvent("getDefaultXml") { "" }
}
