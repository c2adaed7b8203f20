/*
 * Resumes AppLovinHelper.fetchBidResponse: it stores the incoming result, flags the label with its
 * sign bit and calls the method again, passing this object as the continuation.
 */
package com.google.ik_sdk.adapters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of {@link AppLovinHelper#fetchBidResponse}. */
public final class CallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppLovinHelper owner;

    public CallContinuation(AppLovinHelper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // ContinuationImpl passes this return value to the completion unless it is the suspension
        // marker.
        return owner.fetchBidResponse(null, this);
    }

}
