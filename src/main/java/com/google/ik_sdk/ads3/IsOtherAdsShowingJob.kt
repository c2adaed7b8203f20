/*
 * Answers whether an ad appears to be on screen. It takes the first activity from ActivityTracker
 * and returns false if there is none. It returns true if any of three ad managers reports a
 * showing ad. Otherwise it checks the activity's class name against the names in
 * AdsInitState.mContainAdActivity, and each step is logged through manager.showLogD.
 */
package com.google.ik_sdk.ads3

import android.app.Activity
import com.google.ik_sdk.load.AdManager
import com.google.ik_sdk.reward.RewardAdManager
import com.google.ik_sdk.util.ActivityTracker
import com.google.ik_sdk.util.AdsInitState
import com.google.ik_sdk.util.NonNullEntryFilter
import kotlin.jvm.internal.Ref

internal class IsOtherAdsShowingJob(private val manager: AdsManager) {

    suspend fun execute(): Boolean {
        // A failure in the tracker is treated the same as having no activity.
        val activity = runCatching {
            ActivityTracker.filterActivities(NonNullEntryFilter)?.values?.firstOrNull()
        }.getOrNull()

        manager.showLogD("isAnOtherAdsShowing") { "activity=$activity" }

        if (activity == null) return false

        val isAdShowing = AdManager.instance.isAdShowing ||
            com.google.ik_sdk.ad2.AdManager.isAdShowing ||
            RewardAdManager.isAdShowing

        manager.showLogD("isAnOtherAdsShowing") { "isAdShowing=$isAdShowing" }

        if (isAdShowing) return true

        val iterator = AdsInitState.mContainAdActivity.iterator()
        var isShowing = false
        while (iterator.hasNext()) {
            // an unreadable entry ends the search
            val activityName = runCatching { iterator.next() }.getOrNull() ?: break
            // Case-insensitive substring match, so an entry "AdActivity" matches a class named
            // "com.x.MyAdActivity".
            if (activity.javaClass.name.contains(activityName, true)) {
                isShowing = true
                break
            }
        }

        manager.showLogD("isAnOtherAdsShowing", { ActivityFoundLog(Ref.ObjectRef<Boolean>().apply { element = isShowing }).invoke() })

        return isShowing
    }
}
