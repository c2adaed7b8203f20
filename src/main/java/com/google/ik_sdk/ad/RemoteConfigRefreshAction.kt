/*
 * Acts as a two-argument function taking an ad source id and a format. It launches firstAdShown in
 * the analytics scope on the main dispatcher with the stored callback, job reference and start
 * time. It then records a checkUpdateRemoteConfig trace and launches cacheConfigLoader with 60000
 * in the remote config scope on the default dispatcher. Finally it sets ShowFrequencyChecker.cache
 * to a new empty list.
 */
package com.google.ik_sdk.ad

import listener.AdsCallback
import com.google.ik_sdk.ads3.RemoteConfigHelper
import com.google.ik_sdk.ads3.StartLog3
import com.google.ik_sdk.ads3.cacheConfigLoader
import com.google.ik_sdk.repository.ShowFrequencyChecker
import com.google.ik_sdk.util.AdsUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.ads.AdAnalytics

class RemoteConfigRefreshAction(
    private val adCallback: AdsCallback?,
    private val callbackRef: Ref.ObjectRef<Job?>,
    private val startTime: Long
) : Function2<Int, String, Unit> {
    override fun invoke(adSourceId: Int, format: String) {
        AdsUtils.launchOn(
            AdAnalytics.instance.scope,
            Dispatchers.Main,
            { firstAdShown(adCallback, callbackRef, startTime, adSourceId, format) }
        )
        RemoteConfigHelper.trackRemote("checkUpdateRemoteConfig", StartLog3)
        AdsUtils.launchOn(
            RemoteConfigHelper.scope,
            Dispatchers.Default,
            { cacheConfigLoader(1000L * 60) }
        )
        ShowFrequencyChecker.cache = ArrayList()
    }
}
