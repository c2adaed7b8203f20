/*
 * Waits a configured timeout, then re-enables back navigation on the open-ad activity and swaps
 * the loading view for the content view.
 */
package com.google.ik_sdk.ads

import android.view.View
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.activity.IkmOpenAdActivity
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import kotlinx.coroutines.delay

internal class OpenAdTimeoutHider(
    private val activity: IkmOpenAdActivity,
    private val loadingView: View?,
    private val contentView: View?,
) {
    suspend fun hide() {
        val defaultDelay = 4000L
        val dao = AdDataRepository.getInstance()
        val delayTime = (dao?.findCustomNclDetail("ik_native_ct_op") as IKSdkCustomNCLDetailDto?)
            ?.timeOutClose ?: defaultDelay
        // Clamps the wait to at least 4000 ms: a timeOutClose of 2500 gives 4000, while 6000 stays
        // 6000.
        val actual = (if (delayTime >= defaultDelay) delayTime else defaultDelay)
        delay(actual)
        // These steps run only after delay completes; if the coroutine is cancelled during the
        // wait, back stays disabled and the views are unchanged.
        activity.backDisabled = false
        loadingView?.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
    }
}
