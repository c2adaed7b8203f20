/*
 * Rewarded show lifecycle callbacks, plus awaitRewardResult, a suspend-style method that takes a
 * Kotlin Continuation.
 */
package com.google.ik_sdk.callback;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

import kotlin.coroutines.Continuation;

public interface AdsListener {
    Object awaitRewardResult(Continuation continuation);
    void onAdsDismiss();
    void onAdsRewarded();
    void onAdsShowFail(IKAdError error);
    void onAdsShowed();
}
