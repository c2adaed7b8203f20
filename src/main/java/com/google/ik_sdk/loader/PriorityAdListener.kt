package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * successCount counts finished attempts, successes and failures alike, shared across all units of
 * one load through the IntRef. Once an early loaded callback is sent it is moved to targetCount.
 */
internal class PriorityAdListener(
    private val successCount: Ref.IntRef,
    private val targetCount: Int,
    private val loader: AdLoader2,
    private val originalCallback: AdLoadListener,
    private val adUnit: IKAdUnitDto,
    private val scope: CoroutineScope
) : AdLoadCallback {

    override fun onAdLoadedData(
        adNetwork: String,
        loadedAd: IKSdkBaseLoadedAd?,
    ) {
        // Cache ad ngầm
        AdsUtils.launchBlock(
            scope = scope,
            block = { loader.processLoadedAd(loadedAd) },
        )

        loader.logMessage("FP Loaded p=${adUnit.adPriority}")

        // Counted before the target check, so the last finishing unit triggers the final
        // callback unless an early one was already sent.
        successCount.element++

        // Nếu đã đủ số lượng -> Gọi callback ngay
        if (successCount.element == targetCount) {
            originalCallback.onAdLoaded()
        } else if (successCount.element < targetCount) {
            // Nếu chưa đủ, báo loaded khi đã có ad đứng trước ad hiện tại load xong
            val currentList = loader.loadedAds
            // indexOfFirst returns -1 when the unit is absent, which makes the range empty and
            // skips the early callback.
            val currentIndex = currentList.indexOfFirst { it.unitId == adUnit.adUnitId }

            // An earlier slot in mList that already holds an ad allows reporting loaded before
            // every unit finishes.
            val hasHigherReadyAd = (0 until currentIndex).any { i ->
                loader.loadedAds.getOrNull(i)?.loadedAd != null
            }

            if (hasHigherReadyAd) {
                originalCallback.onAdLoaded()
                successCount.element = targetCount
            }
        }
    }

    override fun onAdError(
        adNetwork: String,
        error: IKAdError,
    ) {
        // Failures count toward targetCount too, so the final decision runs once every unit has
        // reported.
        successCount.element++

        if (successCount.element == targetCount) {
            // Hết chance load, check xem có ad nào đã load xong không
            val anyReady = loader.loadedAds.any { it.loadedAd != null }
            // On the last attempt, any ready ad in the pool counts as success even if this unit
            // failed.
            if (anyReady) originalCallback.onAdLoaded() else originalCallback.onAdLoadFail(error)
        } else if (successCount.element < targetCount) {
            // Logic check xem có ad cao hơn đã thành công chưa để callback sớm
            val currentList = loader.loadedAds
            val currentIndex = currentList.indexOfFirst { it.unitId == adUnit.adUnitId }
            val hasHigherReadyAd = (0 until currentIndex).any { i ->
                loader.loadedAds.getOrNull(i)?.loadedAd != null
            }
            if (hasHigherReadyAd) {
                originalCallback.onAdLoaded()
                successCount.element = targetCount
            }
        }

        // Logging is wrapped so a failure while formatting the error cannot escape the callback.
        runCatching {
            loader.logMessage("FP Fail p=${adUnit.adPriority},$error")
        }
    }
}
