/*
 * Saved state for AdsManager's getDataWithTimeout run, reached through a static access method. The
 * timeout, start, deadline and request values outlive the suspension; invokeSuspend stores the
 * result, sets the resumed flag and re-enters with zero and null placeholders plus this frame.
 */
package com.google.ik_sdk.ads3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import hj.b_2;
import kotlin.coroutines.Continuation;

public final class TimeoutDataContinuation extends ContinuationImpl {
    public int continuationFlags;
    public long timeoutMillis;
    public long startTime;
    public long deadline;
    public final AdsManager owner;
    public Object resumeValue;
    public b_2 dataRequest;

    public TimeoutDataContinuation(AdsManager repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        return AdsManager._access$getDataWithTimeout(this.owner, 0L, 0L, null, this);
    }
}
