package com.google.ik_sdk.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state for a suspended AdDataRepository.getBannerInline call.
 */
public final class ConfigSaveContinuation extends ContinuationImpl {
    public int continuationFlags;
    public final AdDataRepository owner;
    public Object resumeValue;

    public ConfigSaveContinuation(AdDataRepository daoImpl, Continuation continuation) {
        super(continuation);
        this.owner = daoImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // Resumes the DAO read with this frame, which carries the stored result.
        return this.owner.getBannerInline(this);
    }
}
