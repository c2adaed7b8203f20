/*
 * Carries the suspended state of AdDataRepository.getProdReward. invokeSuspend stores the resumed
 * value in result and re-enters getProdReward with this object so it can continue.
 */
package com.google.ik_sdk.repository;

import kotlin.coroutines.Continuation;

public final class GetProdRewardContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final AdDataRepository repository;
    public int resultBits;

    public GetProdRewardContinuation(AdDataRepository configDao, Continuation continuation) {
        super(continuation);
        this.repository = configDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.resultBits |= 0x80000000;
        return this.repository.getProdReward(this);
    }
}
