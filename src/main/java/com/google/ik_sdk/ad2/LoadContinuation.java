/*
 * Holds the saved state of AdManager.loadConfig while it is suspended. invokeSuspend records the
 * resumed value, flags the call as a resume and re-enters loadConfig on the manager it was built
 * with.
 */
package com.google.ik_sdk.ad2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    /**
     * A mutable slot for a saved local, distinct from loader, which is set once in the
     * constructor.
     */
    public AdManager adLoader;
    public final AdManager loader;
    public Object result;
    public int state;

    public LoadContinuation(AdManager adManager, Continuation completion) {
        super(completion);
        this.loader = adManager;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // Sign bit marks a resumed call so the suspend function continues from its saved state.
        this.state |= Integer.MIN_VALUE;
        return this.loader.loadConfig(this);
    }
}
