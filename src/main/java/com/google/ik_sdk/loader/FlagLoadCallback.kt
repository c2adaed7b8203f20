package com.google.ik_sdk.loader

import com.google.ik_sdk.callback.AdLoadListener
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 根据加载结果设置标志：加载成功或当前广告已就绪时为 true，否则为 false。
 */
internal class FlagLoadCallback(
    private val flag: AtomicBoolean
) : AdLoadListener {

    override fun onAdLoadFail(error: IKAdError) {
        // Matches on the code value rather than the error instance, so any IKAdError carrying
        // READY_CURRENT_AD's code counts.
        if (error.code == IKSdkErrorCode.READY_CURRENT_AD.code) {
            // 当前广告已就绪，视为成功
            flag.set(true)
        } else {
            // 其他失败错误，视为失败
            flag.set(false)
        }
    }

    override fun onAdLoaded() {
        // 加载成功
        flag.set(true)
    }
}
