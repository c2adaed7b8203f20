/*
 * Passes AdNetworkRouter's ad-availability answer, queried with false, to the given callback.
 */
package com.google.ik_sdk.ad

import com.google.ik_sdk.nativead.AdNetworkRouter

internal suspend fun screenStateContinuation(callback: (Boolean) -> Unit) {
	callback.invoke(AdNetworkRouter.isAdAvailable(false))
}
