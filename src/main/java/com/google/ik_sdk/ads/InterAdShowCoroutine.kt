/*
 * Decides whether to show a Playgap interstitial from IkmInterAdActivity. It loads the
 * interstitial config into a Ref on the Default dispatcher, then looks for an enabled Playgap
 * adapter with a non-blank app key. If there is none, it cancels the countdown and unblocks back.
 * If AdConfigHolder holds no Playgap adapter, it reports NO_DATA_TO_LOAD_AD. Otherwise it starts
 * the show on the Main dispatcher in the activity's lifecycle scope, with InterAdEventHandler
 * receiving the events.
 */
package com.google.ik_sdk.ads

import androidx.lifecycle.lifecycleScope
import com.google.ik_sdk.callback.AdShowCallback
import com.google.ik_sdk.ads3.AdConfigHolder
import com.google.ik_sdk.playgap.PlaygapShowInterstitialCoroutine
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.activity.IkmInterAdActivity
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InterAdShowCoroutine(
    private val scope: CoroutineScope,
    private val activity: IkmInterAdActivity,
    private val listener: AdShowCallback?,
) {
    suspend operator fun invoke() {
        // InterConfigLoader fills this Ref, and it stays null if the load sets nothing.
        val adRef = Ref.ObjectRef<IKSdkInterDto?>()
        withContext(Dispatchers.Default) { InterConfigLoader(adRef, activity).load() }
        val playgapAdapter = adRef.element?.adapters?.firstOrNull {
            it.enable && it.adNetwork == AdNetwork.PLAYGAP.value
        }
        if (playgapAdapter == null || playgapAdapter.appKey.isNullOrBlank()) {
            runCatching { activity.countDownTimer?.cancel() }
            activity.backBlocked = false
            return
        }
        val adapter = AdConfigHolder.playgapAdapter
        if (adapter == null) {
            listener?.onAdShowFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        AdsUtils.launchOn(activity.lifecycleScope, Dispatchers.Main) { PlaygapShowInterstitialCoroutine(adapter, activity, InterAdEventHandler(activity, listener), "ik_native_ct_it_pg").run() }
    }
}
