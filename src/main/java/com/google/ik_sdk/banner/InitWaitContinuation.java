/*
 * Continuation for FairBidHelper.awaitInit. On resume it saves the value in result, sets the sign
 * bit of label and calls awaitInit on owner with itself, so the wait carries on through this
 * object.
 */
package com.google.ik_sdk.banner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InitWaitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FairBidHelper owner;

    public InitWaitContinuation(FairBidHelper sdkInitializer, Continuation continuation) {
        super(continuation);
        this.owner = sdkInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitInit(this);
    }
}
