/*
 * Wraps an optional listener for backup-ad loads, forwarding each outcome and logging it under the
 * "loadBackupAd" tag.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.google.ik_sdk.callback.AdLoadListener

class BackupAdListener(
    private val delegate: AdLoadListener?,
    private val loader: AdHolderReleaser
) : AdLoadListener {
    /**
     * The log call runs even when the delegate is null.
     */
    override fun onAdLoadFail(error: IKAdError) {
        // READY_CURRENT_AD means an ad is already available, so the delegate hears it as a success
        // rather than a failure.
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            delegate?.onAdLoaded()
            loader.log("loadBackupAd", ReadyAdLoadedLog)
        } else {
            delegate?.onAdLoadFail(error)
            loader.log("loadBackupAd", AdLoadFailLog(error))
        }
    }

    override fun onAdLoaded() {
        delegate?.onAdLoaded()
        loader.log("loadBackupAd", AdLoadedMessage)
    }
}
