package com.google.ik_sdk.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Saved state for AdDataRepository.findCustomNclDetail. The lookup key is kept across a suspension.
 */
public final class ConfigEntryContinuation extends ContinuationImpl {
    public String key;
    public int continuationFlags;
    public final AdDataRepository owner;
    public Object resumeValue;

    public ConfigEntryContinuation(AdDataRepository daoImpl, Continuation continuation) {
        super(continuation);
        this.owner = daoImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeValue = result;
        // marks the call as resumed from this saved state
        this.continuationFlags |= Integer.MIN_VALUE;
        // The null argument is a placeholder, because the key is read back from this frame.
        return this.owner.findCustomNclDetail(null, this);
    }
}
