/*
 * Forwards the result of a backup ad load to the listener held in the shared reference, then
 * clears the loading flag and empties the reference so that a later result on this path reaches no
 * listener.
 */
package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadCallback
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

internal class BackupLoadListener(
    private val loader: AdLoader2,
    private val callbackRef: Ref.ObjectRef<AdLoadListener?>,
    private val bgScope: CoroutineScope
) : AdLoadCallback {
    override fun onAdLoadedData(adNetwork: String, ad: IKSdkBaseLoadedAd?) {
        loader.logMessage("loadBackupAd onAdLoaded")
        callbackRef.element?.onAdLoaded()
        // The loaded ad is processed on the background scope, so the listener learns of success
        // before that processing ends.
        AdsUtils.launchBlock(bgScope) { loader.processLoadedAd(ad) }
        loader.setLoading(false)
        callbackRef.element = null
    }

    override fun onAdError(adNetwork: String, error: IKAdError) {
        loader.logError("loadBackupAd onAdFailedToLoad $error")
        callbackRef.element?.onAdLoadFail(error)
        loader.setLoading(false)
        callbackRef.element = null
    }
}
