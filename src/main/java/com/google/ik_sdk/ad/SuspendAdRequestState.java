package com.google.ik_sdk.ad;

import analytics.AdAnalytics;
import callbacks.AdsCallback;
import coroutineapi.CoroutineContinuation;
import coroutineimpl.SuspendContinuationImpl;

/**
 * Holds the state of a suspended requestAd call, so it can be resumed later.
 */
public final class SuspendAdRequestState extends SuspendContinuationImpl {
    public Object firstValue;
    public Object secondValue;
    public AdsCallback callback;
    public Object result;
    public int label;
    public final AdAnalytics owner;

    public SuspendAdRequestState(AdAnalytics owner, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, while the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        // All other arguments are null; the only input passed is this state.
        return this.owner.requestAd(null, null, this);
    }
}
