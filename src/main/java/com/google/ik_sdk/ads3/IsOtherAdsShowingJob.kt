package com.google.ik_sdk.ads3

import android.app.Activity
import com.google.ik_sdk.load.InterstitialAdManager
import com.google.ik_sdk.reward.RewardAdManager
import com.google.ik_sdk.util.ActivityTracker
import com.google.ik_sdk.util.AdServiceState

internal class IsOtherAdsShowingJob(private val manager: AdsManager) {

    /**
     * True when another ad is on screen: an ad manager's flag is set, or the tracked activity's
     * class name matches an entry in mContainAdActivity.
     */
    suspend fun execute(): Boolean {
        val activity = runCatching {
            ActivityTracker.getActivities(ActivityFilter)?.values?.let { wi.q_2.a1(it) as Activity? }
        }.getOrNull()

        manager.showLogD("isAnOtherAdsShowing", ShowingActivityLog(activity))

        // With no activity found, the answer is false even if an ad flag is set.
        if (activity == null) return false

        val isAdShowing = InterstitialAdManager.isAdShowing ||
            com.google.ik_sdk.ad2.AdManager.isAdShowing ||
            RewardAdManager.isAdShowing

        manager.showLogD("isAnOtherAdsShowing", AdShowingStateLog(isAdShowing))

        // The flags settle it without scanning the activity names.
        if (isAdShowing) return true

        val iterator = AdServiceState.mContainAdActivity.iterator()
        var isShowing = false
        while (iterator.hasNext()) {
            // an unreadable entry ends the search
            val activityName = runCatching { iterator.next() }.getOrNull() ?: break
            if (pj.m_2.B0(activity.javaClass.name, activityName, true)) {
                isShowing = true
                break
            }
        }

        manager.showLogD("isAnOtherAdsShowing", ActivityFoundLog(isShowing))

        return isShowing
    }
}
