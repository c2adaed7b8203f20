/*
 * Saved state for a suspended AdsManager.fetchData call, keeping two AdsManager references across
 * the suspension. invokeSuspend stores the resumed result, sets the resumed flag in
 * continuationFlags and re-enters fetchData with this frame.
 */
package com.google.ik_sdk.ads3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DataFetchContinuation extends ContinuationImpl {
    public int continuationFlags;
    public AdsManager previousOwner;
    public AdsManager ownerRef;
    public final AdsManager owner;
    public Object resumeValue;

    public DataFetchContinuation(AdsManager repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        return this.owner.fetchData(this);
    }
}
