package com.google.ik_sdk.ads3;

import bj.c_2;
import zi.d_2;

/**
 * Saved state for a suspended AdsManager.getListUserBilling call.
 */
public final class UserBillingContinuation extends c_2 {
    public int continuationFlags;
    public final AdsManager owner;
    public Object resumeValue;

    public UserBillingContinuation(AdsManager repository, d_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // Resumes getListUserBilling with this frame, which holds the result just stored.
        return this.owner.getListUserBilling(this);
    }
}
