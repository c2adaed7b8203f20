/*
 * Resume state for ContainedActivityChecker.isCurrentActivityContained. invokeSuspend stores the
 * incoming value in result, sets the sign bit of label, and calls isCurrentActivityContained again
 * with this object so it carries on.
 */
package com.google.ik_sdk.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConfigSyncContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ContainedActivityChecker this$0;

    public ConfigSyncContinuation(ContainedActivityChecker containedActivityChecker, Continuation continuation2) {
        super(continuation2);
        this.this$0 = containedActivityChecker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isCurrentActivityContained(this);
    }
}
