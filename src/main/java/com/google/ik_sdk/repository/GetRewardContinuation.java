/*
 * Stores the suspended state of AdDataRepository.getReward. invokeSuspend saves the resumed value
 * in result and re-enters getReward with this object as the continuation.
 */
package com.google.ik_sdk.repository;

import kotlin.coroutines.Continuation;

public final class GetRewardContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final AdDataRepository repository;
    public int resultBits;

    public GetRewardContinuation(AdDataRepository configDao, Continuation continuation) {
        super(continuation);
        this.repository = configDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.resultBits |= 0x80000000;
        return this.repository.getReward(this);
    }
}
