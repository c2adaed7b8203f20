/*
 * Holds the saved state of RewardAdManager.awaitReward between suspensions. loader is fixed at
 * construction and is the instance resumed. rewardLoader and result are mutable slots that keep
 * values alive while the call waits.
 */
package com.google.ik_sdk.reward;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RewardAwaitContinuation extends ContinuationImpl {
    public final RewardAdManager loader;
    public Object result;
    public int state;
    public RewardAdManager rewardLoader;

    public RewardAwaitContinuation(RewardAdManager rewardAdManager, Continuation completion) {
        super(completion);
        this.loader = rewardAdManager;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // Sign bit marks a resumed call so the suspend function continues from its saved state.
        this.state |= Integer.MIN_VALUE;
        return this.loader.awaitReward(this);
    }
}
