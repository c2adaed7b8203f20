/*
 * Coordinates reward ads across four network loaders for the AdHolderReleaser base. The AdMob and
 * Ad Manager loaders always exist, while the MAX and FairBid loaders are null when their SDK is
 * unavailable. Each loader is built through lazy on first use, and the same instance then serves
 * addPriorities, isAnyAdAvailable and the base class. The reward config is cached in rewardDto
 * across awaitReward calls, and showReward hands the actual show to ShowRewardTask on the IO
 * dispatcher.
 */
package com.google.ik_sdk.reward

import android.app.Activity
import com.google.ik_sdk.ads3.loadRewardAd
import com.google.ik_sdk.ads3.loadRewardConfig
import com.google.ik_sdk.callback.AdsListener
import com.google.ik_sdk.loader.AdHolderReleaser
import com.google.ik_sdk.loader.AdLoader2
import com.google.ik_sdk.repository.AdDataRepository
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdFormat
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.SDKAdPriorityDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

public object RewardAdManager : AdHolderReleaser() {
    /**
     * Kotlin lazy stores the first factory result, null included, so if MAX or FairBid is
     * unavailable on first access, that loader stays null for the object's lifetime.
     */
    private val admobAdapter = lazy(AdMobRewardFactory)
    private val maxAdapter = lazy(MaxRewardFactory)
    private val managerAdapter = lazy(ManagerRewardFactory)
    private val fairBidAdapter = lazy(FairBidRewardFactory)

    private val rewardFormat: IKAdFormat = IKAdFormat.REWARD

    /** The reward config last read from the SDK's store; kept when a later read finds none. */
    private var rewardDto: IKSdkRewardDto? = null

    // Добавление приоритетов рекламы по типу сети
    @JvmStatic
    public suspend fun addPriorities(priorities: ArrayList<SDKAdPriorityDto>, adNetwork: AdNetwork, expireHours: Int) {
        // Stays null for an unmatched network or a null MAX or FairBid loader, and priorities is
        // then left untouched.
        var list: List<IKSdkBaseLoadedAd>? = null
        if (AdNetwork.AD_MOB == adNetwork) {
            list = AdLoader2.loadedAds(expireHours, getAdMobAdapter(), false)
        } else if (AdNetwork.AD_MANAGER == adNetwork) {
            list = AdLoader2.loadedAds(expireHours, getManagerAdapter(), false)
        } else if (AdNetwork.AD_MAX == adNetwork) {
            val adapter = getMaxAdapter()
            if (adapter != null) {
                list = AdLoader2.loadedAds(expireHours, adapter, false)
            }
        } else if (AdNetwork.AD_FAIR_BID == adNetwork) {
            val adapter = getFairBidAdapter()
            if (adapter != null) {
                list = AdLoader2.loadedAds(expireHours, adapter, false)
            }
        }
        if (list != null) {
            for (ad in list) {
                // Adds one entry per loaded ad, so two loaded AdMob ads add two entries, each with
                // AD_MOB's value and that ad's own priorities.
                priorities.add(SDKAdPriorityDto(adNetwork.value, ad.adPriority, ad.showPriority))
            }
        }
    }

    // До трёх попыток получить конфиг реварда с паузой в 1 с
    public override suspend fun awaitReward(): Any? {
        // The first read runs at once, and a null result never clears a config cached by an
        // earlier call.
        val repository = AdDataRepository.getInstance()
        if (repository != null) {
            val dto: IKSdkRewardDto? = repository.getReward()
            if (dto != null) {
                RewardAdManager.rewardDto = dto
            }
        }
        // Runs the second attempt only when nothing is cached yet.
        if (RewardAdManager.rewardDto == null) {
            delay(1000L)
            val retryRepository = AdDataRepository.getInstance()
            if (retryRepository != null) {
                val dto: IKSdkRewardDto? = retryRepository.getReward()
                if (dto != null) {
                    RewardAdManager.rewardDto = dto
                }
            }
        }
        val it = RewardAdManager.rewardDto
        if (it != null) {
            return it
        }
        // Reached only when both earlier reads failed, so a missing config costs about two seconds
        // before null is returned.
        delay(1000L)
        // If the repository is missing at this last step, the cache is returned, and it is null
        // here.
        val lastRepository = AdDataRepository.getInstance() ?: return RewardAdManager.rewardDto
        val dto: IKSdkRewardDto? = lastRepository.getReward()
        if (dto != null) {
            RewardAdManager.rewardDto = dto
        }
        return RewardAdManager.rewardDto
    }

    public override suspend fun fetchRewardConfig(): Any? {
        // Config loading runs on the IO dispatcher, and the caller resumes with its result.
        return withContext(Dispatchers.IO) {
            loadRewardConfig()
        }
    }

    public override fun getAdFormat(): IKAdFormat {
        return rewardFormat
    }

    public override fun getAdMobAdapter(): AdLoader2 {
        // The first call builds the loader through AdMobRewardFactory, and later calls return that
        // same instance.
        return admobAdapter.value
    }

    public override fun getFairBidAdapter(): AdLoader2? {
        return fairBidAdapter.value
    }

    public override fun getFallbackAdapter(): AdLoader2? {
        // Reward defines no fallback loader, so this always returns null.
        return null
    }

    /** The reward backup adapter from the SDK's store. */
    public override suspend fun getBackupAdapter(): IKAdapterDto? = loadRewardAd()

    public override fun getManagerAdapter(): AdLoader2 {
        return managerAdapter.value
    }

    public override fun getMaxAdapter(): AdLoader2? {
        return maxAdapter.value
    }

    // Проверка наличия хотя бы одного загруженного реварда
    public suspend fun isAnyAdAvailable(useCache: Boolean): Boolean {
        // Checks AdMob, Ad Manager, MAX and FairBid in that order and stops at the first ready
        // loader, skipping a null MAX or FairBid loader.
        if (getAdMobAdapter().isAdReady(useCache, 8)) {
            return true
        }
        if (getManagerAdapter().isAdReady(useCache, 8)) {
            return true
        }
        val maxLoader = getMaxAdapter()
        if (maxLoader != null && maxLoader.isAdReady(useCache, 8)) {
            return true
        }
        val fairBidLoader = getFairBidAdapter()
        if (fairBidLoader != null && fairBidLoader.isAdReady(useCache, 8)) {
            return true
        }
        return false
    }

    public fun logDebug(message: () -> String) {
        // Every reward log goes under the tag IKRewardC, with the message passed as a lambda
        // rather than a built string.
        AdLogger.log("IKRewardC", message)
    }

    // Показ реварда
    public fun showReward(activity: Activity, screen: String, listener: AdsListener?) {
        logDebug(ShowStartMessage(screen))
        // A single holder for the show Job, shared by the callback and the task so both refer to
        // the same slot.
        val stateWrapper = Ref.ObjectRef<Job?>()
        val adsShowController = RewardAdCallbackImpl(listener, stateWrapper)
        // The task receives a fresh empty priorities list along with the shared holder and the
        // callback.
        AdsUtils.launchOn(scope, Dispatchers.IO, ShowRewardTask(ArrayList<SDKAdPriorityDto>(), stateWrapper, listener, activity, screen, adsShowController))
    }
}
