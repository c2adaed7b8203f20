/*
 * When invoked, hands SuccessCallbackTask with the listener to AdsUtils.launchBlock on the
 * manager's scope, rather than notifying on the caller's stack.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import listener.RemoteConfigListener

internal class DispatchAdLoadAction(
    private val adState: AdsManager,
    private val loadCallback: RemoteConfigListener,
) : () -> Unit {
    override fun invoke() {
        AdsUtils.launchBlock(adState.scope) { SuccessCallbackTask.run(loadCallback) }
    }
}
