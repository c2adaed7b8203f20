/*
 * Resume state for AdsInitState.isCtItEnabled. invokeSuspend saves the resumed value in result,
 * sets the sign bit of label, and calls isCtItEnabled again with this object.
 */
package com.google.ik_sdk.util;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BackupClearContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AdsInitState this$0;

    public BackupClearContinuation(AdsInitState adsInitState, Continuation continuation2) {
        super(continuation2);
        this.this$0 = adsInitState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isCtItEnabled(this);
    }
}
