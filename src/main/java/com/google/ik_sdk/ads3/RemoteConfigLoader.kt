package com.google.ik_sdk.ads3

import com.google.ik_sdk.prefs.AsyncPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.loadRemoteConfig(onComplete: (() -> Unit)?) {

    // A missing config or a thrown error leaves the tag as an empty string or unchanged; failures
    // here never stop loading.
    runCatching { AdapterConfigHolder.setLastTag(RemoteConfigHelper.remoteConfig()?.getString("update_app_config") ?: "") }

    // Started before the cooldown check, so it runs on every call, even when the fetch is skipped.
    val JOB_CMP = async(Dispatchers.IO) { CmpRequestEnableLoader() }

    // INFO: Kiểm tra cooldown
    if (System.currentTimeMillis() - RemoteConfigHelper.lastFetchTime() < 30_000L) {
        RemoteConfigHelper.logConfigTime("getDataRemoteConfig", LastTimeGetConfigBlock.instance)
        delay(500)
        onComplete?.invoke()
        return
    }

    // The timestamp is saved before any job runs, so a failing load still blocks another fetch for
    // 30 s.
    RemoteConfigHelper.saveFetchTime(System.currentTimeMillis())
    val JOB_OPEN_DATA = async { OpenDataLoader() }
    val JOB_LOAD_ADAPTER = async(Dispatchers.IO) { LoadAdapterConfig() }
    val JOB_INTERS = async { LoadInterAdConfig() }
    val JOB_DEBUG_LOAD = async { LoadDebugConfig() }
    val JOB_NATIVE_UPDATER = async { NativeConfigUpdater() }
    val JOB_BANNER_CONFIG = async { BannerConfigLoader() }
    val JOB_BACKUP_AD_CONFIG = async { BackupAdConfigLoader() }
    val JOB_FIRST_AD_CONFIG = async { LoadFirstAdConfig() }
    val JOB_PROD_INTER_CONFIG = async { ProdInterConfigLoader() }
    val JOB_PROD_OPEN_CONFIG = async { ProdOpenConfigLoader() }
    val JOB_PREFETCH_REWARD = async { PrefetchRewardData() }
    val JOB_PREFETCH_WIDGET = async { PrefetchWidgetData() }
    val JOB_USER_IGNORE = async(Dispatchers.IO) { UserIgnoreLoader() }
    val CONFIG_ENABLE_NCL = async { NclConfigLoader() }

    runCatching { AsyncPrefs.putBoolean("enable_loadingNCL", RemoteConfigHelper.remoteConfig()?.getBoolean("enable_loadingNCL") ?: false) }

    val JOB_OTHER_SAVE = async(Dispatchers.IO) { OtherConfigSaver() }
    val JOB_SAVE_ADAPTER_CONFIG = async(Dispatchers.IO) { SaveAdapterConfig() }
    val JOB_REMOTE_USER_PROPERTY = async(Dispatchers.IO) { RemoteVersionUserProperty() }

    // Chỉ lưu khi chuỗi cấu hình không rỗng
    runCatching { (RemoteConfigHelper.remoteConfig()?.getString("max_mediation_config") ?: "").takeIf { it.isNotBlank() }?.let { AsyncPrefs.putString("aws_mediation_config", it) } }

    val JOB_REMOTE_OPEN = async(Dispatchers.IO) { RemoteConfigOpenLoader() }
    val JOB_INLINE_BANNER = async { LoadInlineBannerConfigJob() }
    val JOB_NATIVE_CONFIG = async { LoadNativeConfig() }
    val JOB_APP_OPEN = async { LoadAppOpenConfig() }
    val JOB_FULL_N_BACK = async { LoadNativeFullScreenTask() }
    val JOB_REWARD_CONFIG = async { LoadRewardConfig() }

    // Chờ tất cả; onComplete được gọi khi các job đầu tiên đã xong
    JOB_CMP.await()
    JOB_REMOTE_USER_PROPERTY.await()
    JOB_LOAD_ADAPTER.await()
    JOB_BACKUP_AD_CONFIG.await()
    JOB_USER_IGNORE.await()
    JOB_OTHER_SAVE.await()
    // onComplete fires once CMP, user property, adapter load, backup ad, user-ignore and
    // other-save jobs are done; the remaining jobs may still be running, so callers must not rely
    // on their results yet.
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
    // Reached only after every job has finished; an exception from any await skips this log.
    RemoteConfigHelper.logConfigTime("getDataRemoteConfig", OnDoneBlock.instance)
}
