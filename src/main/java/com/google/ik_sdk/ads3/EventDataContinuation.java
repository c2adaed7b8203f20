package com.google.ik_sdk.ads3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state for a suspended RemoteConfigHelper.fetchRemoteData call.
 */
public final class EventDataContinuation extends ContinuationImpl {
    public int continuationFlags;
    public RemoteConfigHelper ownerRef;
    public final RemoteConfigHelper owner;
    public Object resumeValue;

    public EventDataContinuation(RemoteConfigHelper configProvider, Continuation continuation) {
        super(continuation);
        this.owner = configProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // Resumes fetchRemoteData with this frame, which holds the result just stored.
        return this.owner.fetchRemoteData(this);
    }
}
