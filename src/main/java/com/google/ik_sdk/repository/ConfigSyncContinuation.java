package com.google.ik_sdk.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state for a suspended AdDataRepository.getNativeFullScreen call.
 */
public final class ConfigSyncContinuation extends ContinuationImpl {
    public int continuationFlags;
    public final AdDataRepository owner;
    public Object resumeValue;

    public ConfigSyncContinuation(AdDataRepository daoImpl, Continuation continuation) {
        super(continuation);
        this.owner = daoImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // Resumes the DAO read with this frame, which carries the stored result.
        return this.owner.getNativeFullScreen(this);
    }
}
