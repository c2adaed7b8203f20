package com.google.ik_sdk.ads3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state for a suspended RemoteConfigHelper.checkVersionChanged call. It keeps the key and the step
 * reached.
 */
public final class DataLoadContinuation extends ContinuationImpl {
    public int continuationFlags;
    public int stateLabel;
    public String key;
    public final RemoteConfigHelper owner;
    public Object resumeValue;

    public DataLoadContinuation(RemoteConfigHelper configProvider, Continuation continuation) {
        super(continuation);
        this.owner = configProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // Re-enters checkVersionChanged with this frame so that the call resumes at stateLabel.
        return this.owner.checkVersionChanged(this);
    }
}
