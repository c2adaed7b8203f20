package com.google.ik_sdk.ads3;

import bj.c_2;
import zi.d_2;

/**
 * Saved state for a suspended AdsManager.fetchData call.
 */
public final class DataFetchContinuation extends c_2 {
    public int continuationFlags;
    public AdsManager previousOwner;
    public AdsManager ownerRef;
    public final AdsManager owner;
    public Object resumeValue;

    public DataFetchContinuation(AdsManager repository, d_2 continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // Re-enters fetchData with this frame so that the call resumes after the suspension point.
        return this.owner.fetchData(this);
    }
}
