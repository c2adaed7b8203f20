package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.db.IKSdkDbDAO
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdDataRepository(
    private val commonFileDao : IKSdkDbDAO
) {

    // The cached entry is only replaced when the fetch produced a non-empty result.
    suspend fun getList() = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.defaultCache,
        fetcher = { commonFileDao.getOpenDefault() }
    ).let { result ->
        if (result?.third.isNullOrEmpty()) {
            // An empty or null fetch result falls back to whatever the cached entry already holds,
            // so one bad read never clears a list that was loaded earlier.
            AdCacheHolder.defaultCache.third
        } else {
            // The emptiness check above treats a null result as empty, so this null test only
            // satisfies the compiler; it never changes the branch taken.
            if (result != null) {
                AdCacheHolder.defaultCache = result
            }
            AdCacheHolder.defaultCache.third
        }
    }

    suspend fun getProdInter(): IKSdkProdInterDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.bannerCache,
        fetcher = { commonFileDao.getConfigInter() },
    ).let { result ->
        if (result?.third == null) {
            // A null payload keeps the previous cached value, so callers may get older data rather
            // than null once any earlier fetch succeeded.
            AdCacheHolder.bannerCache.third
        } else {
            // The whole result is stored, not just its payload, so the other two fields travel
            // with the value they came with.
            AdCacheHolder.bannerCache = result
            AdCacheHolder.bannerCache.third
        }
    }

    /**
     * This write does not touch the in-memory cache, so getProdInter can keep returning the
     * earlier cached value until its own fetch replaces it.
     */
    suspend fun insertProdInter(data: IKSdkProdInterDto) {
        withContext(Dispatchers.IO) {
            // Runs on the IO dispatcher because the DAO write may block; the caller's context is
            // restored when it returns.
            insertConfigInterAd(data, commonFileDao)
        }
    }

    /**
     * This follows the same rule as the other getters: the cache is replaced only when the fetched
     * payload is non-null, and otherwise the prior cached payload is returned.
     */
    suspend fun getCustomNcl(): IKSdkCustomNCLDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.configInterCache,
        fetcher = { commonFileDao.getConfigNcl() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.configInterCache.third
        } else {
            AdCacheHolder.configInterCache = result
            AdCacheHolder.configInterCache.third
        }
    }

    suspend fun getProdOpen(): IKSdkProdOpenDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.rewardCache,
        fetcher = { commonFileDao.getConfigOpen() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.rewardCache.third
        } else {
            AdCacheHolder.rewardCache = result
            AdCacheHolder.rewardCache.third
        }
    }

    suspend fun getProdReward(): IKSdkProdRewardDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.configCache,
        fetcher = { commonFileDao.getConfigReward() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.configCache.third
        } else {
            AdCacheHolder.configCache = result
            AdCacheHolder.configCache.third
        }
    }

    suspend fun getProdWidget(): IKSdkProdWidgetDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.openDefaultCache,
        fetcher = { commonFileDao.getConfigWidget() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.openDefaultCache.third
        } else {
            AdCacheHolder.openDefaultCache = result
            AdCacheHolder.openDefaultCache.third
        }
    }

    suspend fun getBackupAd(): IKSdkBackupAdDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.sdkInterCache,
        fetcher = { commonFileDao.getBackupAd() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.sdkInterCache.third
        } else {
            AdCacheHolder.sdkInterCache = result
            AdCacheHolder.sdkInterCache.third
        }
    }

    suspend fun getBanner(): IKSdkBannerDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.appOpenCache,
        fetcher = { commonFileDao.getSdkBanner() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.appOpenCache.third
        } else {
            AdCacheHolder.appOpenCache = result
            AdCacheHolder.appOpenCache.third
        }
    }

    suspend fun getBannerCollapse(): IKSdkBannerCollapseDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.sdkFirstAdCache,
        fetcher = { commonFileDao.getSdkBannerCollapse() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.sdkFirstAdCache.third
        } else {
            AdCacheHolder.sdkFirstAdCache = result
            AdCacheHolder.sdkFirstAdCache.third
        }
    }

    suspend fun getBannerInline(): IKSdkBannerInlineDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.userBillingCache,
        fetcher = { commonFileDao.getSdkBannerInline() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.userBillingCache.third
        } else {
            AdCacheHolder.userBillingCache = result
            AdCacheHolder.userBillingCache.third
        }
    }

    suspend fun getFirstAd(): IKSdkFirstAdDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.firstAdCache,
        fetcher = { commonFileDao.getSdkFirstAd() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.firstAdCache.third
        } else {
            AdCacheHolder.firstAdCache = result
            AdCacheHolder.firstAdCache.third
        }
    }

    suspend fun getInter(): IKSdkInterDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.interCache,
        fetcher = { commonFileDao.getSdkInter() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.interCache.third
        } else {
            AdCacheHolder.interCache = result
            AdCacheHolder.interCache.third
        }
    }

    suspend fun getNative(): IKSdkNativeDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.nativeCache,
        fetcher = { commonFileDao.getSdkNative() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.nativeCache.third
        } else {
            AdCacheHolder.nativeCache = result
            AdCacheHolder.nativeCache.third
        }
    }

    suspend fun getNativeFullScreen(): IKSdkNativeFullScreenDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.nativeFullScreenCache,
        fetcher = { commonFileDao.getSdkNativeFullScreen() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.nativeFullScreenCache.third
        } else {
            AdCacheHolder.nativeFullScreenCache = result
            AdCacheHolder.nativeFullScreenCache.third
        }
    }

    suspend fun getOpen(): IKSdkOpenDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.billingCache,
        fetcher = { commonFileDao.getSdkOpen() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.billingCache.third
        } else {
            AdCacheHolder.billingCache = result
            AdCacheHolder.billingCache.third
        }
    }

    suspend fun getReward(): IKSdkRewardDto? = AdCacheHolder.fetchWithCache(
        latestCache = AdCacheHolder.mrecCache,
        fetcher = { commonFileDao.getSdkReward() },
    ).let { result ->
        if (result?.third == null) {
            AdCacheHolder.mrecCache.third
        } else {
            AdCacheHolder.mrecCache = result
            AdCacheHolder.mrecCache.third
        }
    }

    /**
     * Returns the first entry whose screen name matches, so if several entries share a screen, the
     * ones after the first are never used.
     */
    suspend fun findInterDetail(screen: String): IKSdkProdInterDetailDto? {
        return try {
            // An empty list, a null list or an unknown screen all give null, so callers cannot
            // tell "not configured" apart from "not found".
            getProdInter()?.data?.firstOrNull { it.screenName == screen }
        } catch (_: Throwable) {
            null
        }
    }

    suspend fun findCustomNclDetail(screen: String): IKSdkCustomNCLDetailDto? {
        return try {
            getCustomNcl()?.data?.firstOrNull { it.screenName == screen }
        } catch (_: Throwable) {
            null
        }
    }

    suspend fun findOpenDetail(screen: String): IKSdkProdOpenDetailDto? {
        return try {
            getProdOpen()?.data?.firstOrNull { it.screenName == screen }
        } catch (_: Throwable) {
            null
        }
    }

    suspend fun findRewardDetail(screen: String): IKSdkProdRewardDetailDto? {
        return try {
            getProdReward()?.data?.firstOrNull { it.screenName == screen }
        } catch (_: Throwable) {
            null
        }
    }

    suspend fun findWidgetDetail(screen: String): IKSdkProdWidgetDetailDto? {
        return try {
            getProdWidget()?.data?.firstOrNull { it.screenName == screen }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Both the screen and the format must match; one screen can hold several widget entries that
     * differ only by format.
     */
    suspend fun findWidgetDetailByFormat(
        format: IKAdFormat,
        screen: String
    ): IKSdkProdWidgetDetailDto? {
        return try {
            getProdWidget()?.data?.firstOrNull {
                // This compares against the format's value field rather than the enum itself, so
                // the stored adFormat must use the same value.
                it.screenName == screen && it.adFormat == format.value
            }
        } catch (_: Throwable) {
            null
        }
    }

    companion object {
        /**
         * Volatile makes a write to the instance visible to other threads straight away; it does
         * not stop two threads from creating instances at the same time.
         */
        @Volatile
        private var INSTANCE : AdDataRepository? = null
    }
}
