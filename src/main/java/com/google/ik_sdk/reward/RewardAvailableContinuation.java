/*
 * Holds the saved state of RewardAdManager.isAnyAdAvailable between suspensions. Each resume
 * records the value, marks the call as resumed and re-enters isAnyAdAvailable on the manager fixed
 * at construction.
 */
package com.google.ik_sdk.reward;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RewardAvailableContinuation extends ContinuationImpl {
    public final RewardAdManager loader;
    public Object result;
    /**
     * Keeps the boolean flag across a suspension, apart from the false literal passed when
     * resuming.
     */
    public boolean retry;
    public int state;
    public RewardAdManager rewardLoader;

    public RewardAvailableContinuation(RewardAdManager rewardAdManager, Continuation completion) {
        super(completion);
        this.loader = rewardAdManager;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // Sign bit marks a resumed call so the suspend function continues from its saved state.
        this.state |= Integer.MIN_VALUE;
        return this.loader.isAnyAdAvailable(false, this);
    }
}
