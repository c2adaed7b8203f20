package com.google.ik_sdk.ads3;

import android.content.Context;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state for a suspended RemoteConfigHelper.initialize call. The context is kept across the
 * suspension.
 */
public final class ContextContinuation extends ContinuationImpl {
    public Context context;
    public int continuationFlags;
    public final RemoteConfigHelper owner;
    public Object resumeValue;

    public ContextContinuation(RemoteConfigHelper holder, Continuation continuation) {
        super(continuation);
        this.owner = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // The null argument is a placeholder, because the context is read back from this frame.
        return this.owner.initialize(null, this);
    }
}
