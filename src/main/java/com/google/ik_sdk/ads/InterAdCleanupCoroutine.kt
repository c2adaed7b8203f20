/*
 * Either hands off to Playgap or ends the interstitial countdown. The interstitial config is
 * loaded into the caller's Ref and the first enabled Playgap adapter is looked up. A non-blank app
 * key initializes PlaygapHelper; any other case cancels the activity's countdown timer and
 * unblocks back.
 */
package com.google.ik_sdk.ads

import com.google.ik_sdk.playgap.PlaygapHelper
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.interAdCleanupCoroutine(content: Ref.ObjectRef<IKSdkInterDto?>, activity: IkmInterAdActivity) {
    // The Ref is overwritten only when the repository returns a config; otherwise the caller's
    // value stays.
    AdDataRepository.getInstance()?.getInter()?.let{ content.element = it }

    val sortedAdapters = content.element?.adapters
    val playgapAdapter = sortedAdapters?.firstOrNull {
        it.enable && it.adNetwork == AdNetwork.PLAYGAP.value
    }

    // A null appKey or no matching adapter yields null here, so only a present, non-blank key
    // takes this branch.
    if (playgapAdapter?.appKey?.isBlank() == false) {
        PlaygapHelper.init(playgapAdapter.appKey ?: "")
    } else {
        // Any exception thrown by cancel is swallowed, so backBlocked is still cleared.
        runCatching {
            activity.countDownTimer?.cancel()
        }
        activity.backBlocked = false
    }
}
