/*
 * Fire-and-forget: the notice runs on AdsCore's scope, and the caller gets no result or error
 * back.
 */
package com.dortalor.sdk.ads

import kotlinx.coroutines.launch

// AdsCore's ad-event notice: tells the bid server that the ad was shown (SendNoticeCoroutine).
// DortaLorAdActivity calls it for each web interstitial it shows.

fun AdsCore.reportAdEvent(adId: String, adType: String) {
    scope.launch { SendNoticeCoroutine(adId, adType).invokeSuspend() }
}
