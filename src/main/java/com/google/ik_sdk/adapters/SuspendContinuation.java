/*
 * Resumes AppLovinHelper.fetchFallbackBidResponse by storing the incoming result, setting the
 * label's sign bit and calling the method again with this object as its only argument.
 */
package com.google.ik_sdk.adapters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of {@link AppLovinHelper#fetchFallbackBidResponse}. */
public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppLovinHelper owner;

    public SuspendContinuation(AppLovinHelper owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits, so a label of 3 becomes 0x80000003.
        label |= 0x80000000;
        return owner.fetchFallbackBidResponse(this);
    }

}
