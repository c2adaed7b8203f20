/*
 * Holds the saved state of AdManager.retryLoad between suspensions. Each resume re-enters
 * retryLoad on the constructing manager.
 */
package com.google.ik_sdk.ad2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public AdManager adLoader;
    public Object result;
    /**
     * Keeps retryLoad's boolean flag across a suspension, separate from the false literal passed
     * on resume.
     */
    public boolean retry;
    public int state;
    public final AdManager loader;

    public RetryContinuation(AdManager adManager, Continuation completion) {
        super(completion);
        this.loader = adManager;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // Sign bit marks a resumed call so the suspend function continues from its saved state.
        this.state |= Integer.MIN_VALUE;
        return this.loader.retryLoad(false, this);
    }
}
