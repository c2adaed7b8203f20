/*
 * Tracks a suspended AdDataRepository.getBackupAd call. When the coroutine resumes, invokeSuspend
 * stores the value in result and calls getBackupAd again with this object as its continuation.
 */
package com.google.ik_sdk.repository;

import kotlin.coroutines.Continuation;

public final class GetBackupAdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final AdDataRepository repository;
    public int resultBits;

    public GetBackupAdContinuation(AdDataRepository configDao, Continuation continuation) {
        super(continuation);
        this.repository = configDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.resultBits |= 0x80000000;
        return this.repository.getBackupAd(this);
    }
}
