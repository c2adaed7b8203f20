package com.google.ik_sdk.ads3;

import bj.c_2;
import zi.d_2;

/**
 * Saved state for a suspended call to AdsManager.checkAvailableFirstAds.
 */
public final class FirstAdsAvailabilityContinuation extends c_2 {
    public int continuationFlags;
    public boolean isAvailable;
    public final AdsManager owner;
    public Object resumeValue;

    public FirstAdsAvailabilityContinuation(AdsManager repository, d_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // The false flags are placeholders, because the real values are kept in this frame.
        return this.owner.checkAvailableFirstAds(false, false, false, false, this);
    }
}
