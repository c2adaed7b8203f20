/*
 * Keeps the state of a suspended AdDataRepository.findRewardDetail call, including a key field.
 * When resumed, invokeSuspend saves the incoming result and calls findRewardDetail again with this
 * object.
 */
package com.google.ik_sdk.repository;

import kotlin.coroutines.Continuation;

public final class FindRewardDetailContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String key;
    public Object result;
    public final AdDataRepository repository;
    public int resultBits;

    public FindRewardDetailContinuation(AdDataRepository configDao, Continuation continuation) {
        super(continuation);
        this.repository = configDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.resultBits |= 0x80000000;
        return this.repository.findRewardDetail(null, this);
    }
}
