/*
 * Resumes MaxWidgetAdapter.fetchAdSize: it records the incoming result, sets the sign bit of label
 * and calls fetchAdSize again with this object as the continuation.
 */
package com.google.ik_sdk.adapters;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspended state of {@link MaxWidgetAdapter#fetchAdSize}. */
public final class StringLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MaxWidgetAdapter owner;

    public StringLoadContinuation(MaxWidgetAdapter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // The casts fix the argument types, so the call binds to the form of fetchAdSize that
        // takes a String and a Continuation.
        return owner.fetchAdSize((String) null, (Continuation) this);
    }

}
