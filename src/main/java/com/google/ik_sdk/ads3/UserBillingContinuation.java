/*
 * Saved state for a suspended AdsManager.getListUserBilling call, holding no locals beyond the
 * result. invokeSuspend records the resumed value, sets the resumed flag and calls
 * getListUserBilling again with this frame.
 */
package com.google.ik_sdk.ads3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UserBillingContinuation extends ContinuationImpl {
    public int continuationFlags;
    public final AdsManager owner;
    public Object resumeValue;

    public UserBillingContinuation(AdsManager repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.getListUserBilling(this);
    }
}
