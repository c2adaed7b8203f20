/*
 * Saved state for a suspended AdsManager.checkAvailableFirstAds call, with isAvailable kept across
 * the suspension. On resume, invokeSuspend records the result, flags the frame as resumed and
 * calls checkAvailableFirstAds again, passing four false placeholders alongside this frame.
 */
package com.google.ik_sdk.ads3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FirstAdsAvailabilityContinuation extends ContinuationImpl {
    public int continuationFlags;
    public boolean isAvailable;
    public final AdsManager owner;
    public Object resumeValue;

    public FirstAdsAvailabilityContinuation(AdsManager repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.checkAvailableFirstAds(false, false, false, false, this);
    }
}
