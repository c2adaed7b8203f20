/*
 * Serves the SDK's ad configuration records from a database DAO through process-wide cache slots
 * kept in AdCacheHolder. Each getter passes one slot and one DAO query to
 * AdCacheHolder.fetchWithCache. When the fetch yields nothing usable, it keeps the slot's previous
 * contents; otherwise it stores the new result and reads it back with a safe cast. The lookup
 * methods sit on top of those getters, pick one detail entry by screen name, and turn any failure
 * into null. The companion hands out a repository, preferring INSTANCE and otherwise asking a
 * RepositoryProvider.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.db.IKSdkDbDAO
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto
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

/**
 * Holds no cache state of its own, since every cached value lives in AdCacheHolder, so all
 * instances read and overwrite the same slots. Here dao is only used inside the fetch lambdas
 * handed to fetchWithCache.
 */
internal class AdDataRepository(
    val dao : IKSdkDbDAO
) {

    // The cached entry is only replaced when the fetch produced a non-empty result.
    suspend fun getList() = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.openDefaultCache,
        fetchFunction = { dao.getAllOpenDefault() }
    ).let { result ->
        if ((result?.second as? List<*>).isNullOrEmpty()) {
            // An empty or missing list leaves the slot untouched, so a list stored earlier
            // survives a later empty query. The cast checks only that the value is a List, not its
            // element type.
            AdCacheHolder.openDefaultCache.second as? List<IKSdkDataOpLocalDto>
        } else {
            if (result != null) {
                AdCacheHolder.openDefaultCache = result
            }
            // Reads back from the slot rather than from result, so the caller gets exactly what
            // the slot now holds.
            AdCacheHolder.openDefaultCache.second as? List<IKSdkDataOpLocalDto>
        }
    }

    /**
     * Unlike getList, any non-null second replaces the slot, even an object whose data list is
     * empty, and only a null second keeps the old value. If the slot holds some other type, as?
     * yields null instead of throwing. findInterDetail searches what this returns.
     */
    suspend fun getProdInter(): IKSdkProdInterDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.bannerCache,
        fetchFunction = { dao.getConfigInter() },
    ).let { result ->
        if (result?.second == null) {
            // The fetch gave nothing, so the last stored value is returned, which is null if
            // nothing was ever stored.
            AdCacheHolder.bannerCache.second as? IKSdkProdInterDto?
        } else {
            AdCacheHolder.bannerCache = result
            AdCacheHolder.bannerCache.second as? IKSdkProdInterDto?
        }
    }

    /**
     * Switches to the IO dispatcher, builds a ConfigInterSaver from data and this repository, and
     * invokes it. The caller stays suspended until that call returns.
     */
    suspend fun insertProdInter(data: IKSdkProdInterDto) {
        withContext(Dispatchers.IO) {
            ConfigInterSaver(data, this@AdDataRepository)()
        }
    }

    /**
     * Same keep-or-replace rule as getProdInter. findCustomNclDetail searches what this returns.
     */
    suspend fun getCustomNcl(): IKSdkCustomNCLDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.configInterCache,
        fetchFunction = { dao.getConfigNCL() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.configInterCache.second as? IKSdkCustomNCLDto?
        } else {
            AdCacheHolder.configInterCache = result
            AdCacheHolder.configInterCache.second as? IKSdkCustomNCLDto?
        }
    }

    /**
     * Same keep-or-replace rule as getProdInter. findOpenDetail searches what this returns.
     */
    suspend fun getProdOpen(): IKSdkProdOpenDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.rewardCache,
        fetchFunction = { dao.getConfigOpen() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.rewardCache.second as? IKSdkProdOpenDto?
        } else {
            AdCacheHolder.rewardCache = result
            AdCacheHolder.rewardCache.second as? IKSdkProdOpenDto?
        }
    }

    /**
     * Same keep-or-replace rule as getProdInter. findRewardDetail searches what this returns.
     */
    suspend fun getProdReward(): IKSdkProdRewardDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.configCache,
        fetchFunction = { dao.getConfigReward() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.configCache.second as? IKSdkProdRewardDto?
        } else {
            AdCacheHolder.configCache = result
            AdCacheHolder.configCache.second as? IKSdkProdRewardDto?
        }
    }

    /**
     * Same keep-or-replace rule as getProdInter. Both widget lookups below search what this
     * returns, so they share one slot and one fetch path.
     */
    suspend fun getProdWidget(): IKSdkProdWidgetDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.auxiliaryConfigCache,
        fetchFunction = { dao.getConfigWidget() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.auxiliaryConfigCache.second as? IKSdkProdWidgetDto?
        } else {
            AdCacheHolder.auxiliaryConfigCache = result
            AdCacheHolder.auxiliaryConfigCache.second as? IKSdkProdWidgetDto?
        }
    }

    /**
     * Same keep-or-replace rule as getProdInter. No lookup in this class reads the result, and the
     * remaining getters follow the same pattern.
     */
    suspend fun getBackupAd(): IKSdkBackupAdDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.auxiliaryAdCache,
        fetchFunction = { dao.getOtherDto() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.auxiliaryAdCache.second as? IKSdkBackupAdDto?
        } else {
            AdCacheHolder.auxiliaryAdCache = result
            AdCacheHolder.auxiliaryAdCache.second as? IKSdkBackupAdDto?
        }
    }

    /**
     * A null second keeps the previous banner value, and a non-null one overwrites it.
     */
    suspend fun getBanner(): IKSdkBannerDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.appOpenCache,
        fetchFunction = { dao.getSDKBanner() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.appOpenCache.second as? IKSdkBannerDto?
        } else {
            AdCacheHolder.appOpenCache = result
            AdCacheHolder.appOpenCache.second as? IKSdkBannerDto?
        }
    }

    suspend fun getBannerCollapse(): IKSdkBannerCollapseDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.secondaryAdCache,
        fetchFunction = { dao.getSDKBannerCollapse() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.secondaryAdCache.second as? IKSdkBannerCollapseDto?
        } else {
            AdCacheHolder.secondaryAdCache = result
            AdCacheHolder.secondaryAdCache.second as? IKSdkBannerCollapseDto?
        }
    }

    suspend fun getBannerInline(): IKSdkBannerInlineDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.userBillingCache,
        fetchFunction = { dao.getSDKBannerInline() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.userBillingCache.second as? IKSdkBannerInlineDto?
        } else {
            AdCacheHolder.userBillingCache = result
            AdCacheHolder.userBillingCache.second as? IKSdkBannerInlineDto?
        }
    }

    /**
     * A null second keeps the previous value, and a non-null one overwrites it.
     */
    suspend fun getFirstAd(): IKSdkFirstAdDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.firstAdCache,
        fetchFunction = { dao.getSDKFirstAd() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.firstAdCache.second as? IKSdkFirstAdDto?
        } else {
            AdCacheHolder.firstAdCache = result
            AdCacheHolder.firstAdCache.second as? IKSdkFirstAdDto?
        }
    }

    suspend fun getInter(): IKSdkInterDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.interCache,
        fetchFunction = { dao.getSDKInter() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.interCache.second as? IKSdkInterDto?
        } else {
            AdCacheHolder.interCache = result
            AdCacheHolder.interCache.second as? IKSdkInterDto?
        }
    }

    suspend fun getNative(): IKSdkNativeDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.nativeCache,
        fetchFunction = { dao.getSDKNative() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.nativeCache.second as? IKSdkNativeDto?
        } else {
            AdCacheHolder.nativeCache = result
            AdCacheHolder.nativeCache.second as? IKSdkNativeDto?
        }
    }

    suspend fun getNativeFullScreen(): IKSdkNativeFullScreenDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.nativeFullScreenCache,
        fetchFunction = { dao.getSDKNativeFullScreen() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.nativeFullScreenCache.second as? IKSdkNativeFullScreenDto?
        } else {
            AdCacheHolder.nativeFullScreenCache = result
            AdCacheHolder.nativeFullScreenCache.second as? IKSdkNativeFullScreenDto?
        }
    }

    suspend fun getOpen(): IKSdkOpenDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.billingCache,
        fetchFunction = { dao.getSDKOpen() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.billingCache.second as? IKSdkOpenDto?
        } else {
            AdCacheHolder.billingCache = result
            AdCacheHolder.billingCache.second as? IKSdkOpenDto?
        }
    }

    suspend fun getReward(): IKSdkRewardDto? = AdCacheHolder.fetchWithCache(
        cache = AdCacheHolder.mrecCache,
        fetchFunction = { dao.getSDKReward() },
    ).let { result ->
        if (result?.second == null) {
            AdCacheHolder.mrecCache.second as? IKSdkRewardDto?
        } else {
            AdCacheHolder.mrecCache = result
            AdCacheHolder.mrecCache.second as? IKSdkRewardDto?
        }
    }

    /**
     * Returns the first entry, in list order, whose screenName equals screen exactly. With data
     * [A(home), B(home)] and screen home, A is returned and B is never reached. It yields null
     * when there is no config, no data list, or no match, or when the fetch or the search throws.
     */
    suspend fun findInterDetail(screen: String): IKSdkProdInterDetailDto? {
        return try {
            getProdInter()?.data?.firstOrNull { it.screenName == screen }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Same first-match-by-screen rule as findInterDetail, over the custom NCL config. Failures
     * also come back as null.
     */
    suspend fun findCustomNclDetail(screen: String): IKSdkCustomNCLDetailDto? {
        return try {
            getCustomNcl()?.data?.firstOrNull { it.screenName == screen }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Same first-match-by-screen rule, over the open-ad config from getProdOpen.
     */
    suspend fun findOpenDetail(screen: String): IKSdkProdOpenDetailDto? {
        return try {
            getProdOpen()?.data?.firstOrNull { it.screenName == screen }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Same first-match-by-screen rule, over the reward config from getProdReward.
     */
    suspend fun findRewardDetail(screen: String): IKSdkProdRewardDetailDto? {
        return try {
            getProdReward()?.data?.firstOrNull { it.screenName == screen }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Matches on screen alone, so the first entry for that screen wins whatever its adFormat. Use
     * findWidgetDetailByFormat when several formats share a screen.
     */
    suspend fun findWidgetDetail(screen: String): IKSdkProdWidgetDetailDto? {
        return try {
            getProdWidget()?.data?.firstOrNull { it.screenName == screen }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Both conditions must hold. With entries (home, native) and (home, banner), screen home and a
     * format whose value equals banner, the second entry is returned. If no entry matches both,
     * the result is null.
     */
    suspend fun findWidgetDetailByFormat(
        format: IKAdFormat,
        screen: String
    ): IKSdkProdWidgetDetailDto? {
        return try {
            getProdWidget()?.data?.firstOrNull {
                it.screenName == screen && it.adFormat == format.value
            }
        } catch (_: Throwable) {
            null
        }
    }

    companion object {
        /**
         * Volatile, so a value written on one thread is seen by other threads on their next read.
         * Nothing in this class assigns it.
         */
        @Volatile
        internal var INSTANCE : AdDataRepository? = null

        /**
         * Returns INSTANCE when it is set, otherwise whatever provider.getRepository() gives,
         * which may be null. The provider's result is not written back to INSTANCE here, so every
         * call made while INSTANCE is null goes to the provider again.
         */
        @JvmStatic
        internal fun getInstance(): AdDataRepository? = INSTANCE ?: provider.getRepository()

        /** Opens the SDK config store ahead of a show that reads it (the recall's collapse banner). */
        @JvmStatic
        internal fun prepare() {
            // The returned repository is discarded. The call matters only for what
            // provider.getRepository() does when INSTANCE is still null.
            getInstance()
        }

        // Opens the SDK config database on first use.
        private val provider = RepositoryProvider()
    }
}
