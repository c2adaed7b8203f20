package com.google.ik_sdk.ad

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.ads3.RemoteConfigHelper
import com.google.ik_sdk.ads3.StartLog3
import com.google.ik_sdk.ads3.cacheConfigLoader
import com.google.ik_sdk.repository.ShowFrequencyChecker
import com.google.ik_sdk.util.AdsUtils
import app.ads.AdAnalytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import listener.AdsCallback

/**
 * Runs when the splash ad fails to show, taking the ad callback, the shared wait-job ref and the
 * start time passed to the failure routine.
 */
internal class SplashAdErrorHandler(
    private val blockAd: AdsCallback?,
    private val canLoadAds: Ref.ObjectRef<Job?>,
    private val DELAYTIME: Long
): (IKAdError) -> Unit {
    override fun invoke(error: IKAdError) {
        // The failure routine runs on the main thread, apart from the logging and the config
        // refresh that follow.
        AdsUtils.launchOn(AdAnalytics.instance.scope, Dispatchers.Main) {
            FirstAdShowFailRoutine(blockAd, error, canLoadAds, DELAYTIME).run()
        }
        AdAnalytics.instance.showLogD("showSplashScreenAd", FirstOpenShowFailLog(error))
        // Reset lại Remote config khi start màn start ko có ads
        RemoteConfigHelper.trackRemote("checkUpdateRemoteConfig", StartLog3)
        // Reloads remote config in the background, passing 60000L, so the next start may pick up a
        // config that serves ads.
        AdsUtils.launchOn(RemoteConfigHelper.scope, Dispatchers.Default) {
            cacheConfigLoader(60000L)
        }
        // Reset cache khi start màn start ko có ads
        ShowFrequencyChecker.cache = ArrayList()
    }

}
