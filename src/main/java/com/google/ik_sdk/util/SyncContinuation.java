/*
 * Resume state for AdDataRepository.sync. invokeSuspend stores the resumed value in result, sets
 * the sign bit of label, and calls sync again with this object.
 */
package com.google.ik_sdk.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AdDataRepository this$0;

    public SyncContinuation(AdDataRepository adDataRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = adDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sync(this);
    }
}
