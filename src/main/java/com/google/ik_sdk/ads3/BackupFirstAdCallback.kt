/*
 * Forwards both outcomes of the backup first-ad load to the splash listener the owner holds when
 * the answer arrives; with none set, the answer is dropped.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.callback.AdLoadListener

/**
 * The backup first ad's load answer (AdsManager.loadBackupFirstAd), handed on to the splash's
 * first-ad load listener.
 */
internal class BackupFirstAdCallback(private val owner: AdsManager) : AdLoadListener {
    override fun onAdLoaded() {
        owner.splashLoadListener?.onAdLoaded()
    }

    override fun onAdLoadFail(error: IKAdError) {
        owner.splashLoadListener?.onAdLoadFail(error)
    }
}
