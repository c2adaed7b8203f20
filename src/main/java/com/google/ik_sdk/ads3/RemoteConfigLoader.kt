/*
 * Loads ad settings driven by remote config by running many loader jobs at the same time in the
 * caller's scope. It first records the "update_app_config" tag and starts the CMP loader. It
 * returns early if the last fetch was under 30 seconds ago. Otherwise it stores the fetch time,
 * starts the loaders, copies two remote values into AsyncPrefs, calls onComplete once a first
 * group of jobs finishes, then awaits the rest and tracks a done event. RemoteConfigLoader wraps
 * this as a function of a scope.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.prefs.AsyncPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.loadRemoteConfig(onComplete: (() -> Unit)?) {

    // If reading the config throws, runCatching leaves lastTag unchanged; a null config or a null
    // string stores "".
    runCatching { AdConfigHolder.lastTag = RemoteConfigHelper.getRemoteConfig()?.getString("update_app_config") ?: "" }

    // Started before the cooldown check, so the CMP loader runs on both paths as a child of the
    // receiver scope.
    val JOB_CMP = async(Dispatchers.IO) { CmpRequestEnableLoader().load() }

    // INFO: Kiểm tra cooldown
    if (System.currentTimeMillis() - RemoteConfigHelper.lastFetchTime() < 30_000L) {
        // Example: a last fetch 12,000 ms ago gives 12,000 < 30,000, so this tracks the event,
        // waits 500 ms, calls onComplete and starts no other loader.
        RemoteConfigHelper.trackRemoteEvent("getDataRemoteConfig", LastTimeGetConfigBlock)
        delay(500)
        onComplete?.invoke()
        return
    }

    // Saved before the loaders start, so another call within 30 s takes the cooldown path even
    // while this one is still running.
    RemoteConfigHelper.saveFetchTime(System.currentTimeMillis())
    val JOB_OPEN_DATA = async { openDataLoader() }
    val JOB_LOAD_ADAPTER = async(Dispatchers.IO) { AudioIconLoader2().load() }
    val JOB_INTERS = async { loadInterAdConfig() }
    val JOB_DEBUG_LOAD = async { BannerCollapseConfigLoader.load() }
    val JOB_NATIVE_UPDATER = async { NativeConfigUpdater.update() }
    val JOB_BANNER_CONFIG = async { BannerConfigLoader.loadBannerConfig() }
    val JOB_BACKUP_AD_CONFIG = async { BackupAdConfigLoader().load() }
    val JOB_FIRST_AD_CONFIG = async { loadFirstAdConfig() }
    val JOB_PROD_INTER_CONFIG = async { ProdInterConfigLoader.load() }
    val JOB_PROD_OPEN_CONFIG = async { ProdOpenConfigLoader().load() }
    val JOB_PREFETCH_REWARD = async { PrefetchRewardData()() }
    val JOB_PREFETCH_WIDGET = async { PrefetchWidgetData()() }
    val JOB_USER_IGNORE = async(Dispatchers.IO) { UserIgnoreLoader() }
    val CONFIG_ENABLE_NCL = async { NclConfigLoader().load() }

    // A null config stores false, while a thrown error skips the write entirely.
    runCatching { AsyncPrefs.putBoolean("enable_loadingNCL", RemoteConfigHelper.getRemoteConfig()?.getBoolean("enable_loadingNCL") ?: false) }

    val JOB_OTHER_SAVE = async(Dispatchers.IO) { OtherConfigSaver().save() }
    val JOB_SAVE_ADAPTER_CONFIG = async(Dispatchers.IO) { AdsCacheSaver().save() }
    val JOB_REMOTE_USER_PROPERTY = async(Dispatchers.IO) { RemoteVersionUserProperty() }

    // Chỉ lưu khi chuỗi cấu hình không rỗng
    runCatching { (RemoteConfigHelper.getRemoteConfig()?.getString("max_mediation_config") ?: "").takeIf { it.isNotBlank() }?.let { AsyncPrefs.putString("aws_mediation_config", it) } }

    // Receives the async block's own scope, not the outer receiver.
    val JOB_REMOTE_OPEN = async(Dispatchers.IO) { RemoteConfigOpenLoader().load(this) }
    val JOB_INLINE_BANNER = async { LoadInlineBannerConfigJob().execute() }
    val JOB_NATIVE_CONFIG = async { MrecConfigLoader2().run() }
    val JOB_APP_OPEN = async { ProdOpenConfigLoader().load() }
    val JOB_FULL_N_BACK = async { loadNativeFullScreenTask() }
    val JOB_REWARD_CONFIG = async { loadRewardConfig() }

    // Chờ tất cả; onComplete được gọi khi các job đầu tiên đã xong
    JOB_CMP.await()
    JOB_REMOTE_USER_PROPERTY.await()
    JOB_LOAD_ADAPTER.await()
    JOB_BACKUP_AD_CONFIG.await()
    JOB_USER_IGNORE.await()
    JOB_OTHER_SAVE.await()
    // Runs after only six jobs, so callers continue while the remaining jobs may still be loading.
    // If any earlier await rethrows a job's exception, this call and the done event are skipped.
    onComplete?.invoke()
    JOB_SAVE_ADAPTER_CONFIG.await()
    JOB_OPEN_DATA.await()
    JOB_INTERS.await()
    JOB_DEBUG_LOAD.await()
    JOB_NATIVE_UPDATER.await()
    JOB_BANNER_CONFIG.await()
    JOB_FIRST_AD_CONFIG.await()
    JOB_PROD_INTER_CONFIG.await()
    JOB_PROD_OPEN_CONFIG.await()
    JOB_PREFETCH_REWARD.await()
    JOB_PREFETCH_WIDGET.await()
    CONFIG_ENABLE_NCL.await()
    JOB_REMOTE_OPEN.await()
    JOB_INLINE_BANNER.await()
    JOB_NATIVE_CONFIG.await()
    JOB_APP_OPEN.await()
    JOB_FULL_N_BACK.await()
    JOB_REWARD_CONFIG.await()
    RemoteConfigHelper.trackRemoteEvent("getDataRemoteConfig", OnDoneBlock)
}

/**
 * loadRemoteConfig as a block for the helper's scope, with its completion handed on
 * (RemoteConfigFetchCallback).
 */
internal class RemoteConfigLoader(
    private val onComplete: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs loadRemoteConfig with the given scope as receiver, so all its jobs become children of
     * that scope.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        scope.loadRemoteConfig(onComplete)
    }
}
