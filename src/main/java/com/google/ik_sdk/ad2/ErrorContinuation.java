/*
 * Holds the saved state of the suspend function AdManager.handleError between suspensions. loader
 * is fixed to the receiving manager at construction, and invokeSuspend resumes the static
 * handleError with that manager and this object.
 */
package com.google.ik_sdk.ad2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ik_sdk.callback.AdShowCallback;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ErrorContinuation extends ContinuationImpl {
    /**
     * adLoader, context, error and listener are mutable slots that keep handleError's locals alive
     * across a suspension. They are separate from the final loader, which only names the instance
     * to resume.
     */
    public AdManager adLoader;
    public final AdManager loader;
    public Context context;
    public IKAdError error;
    public AdShowCallback listener;
    public Object result;
    public int state;

    public ErrorContinuation(AdManager adManager, Continuation completion) {
        super(completion);
        this.loader = adManager;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NonNull Object result) {
        this.result = result;
        // Sign bit marks a resumed call so the suspend function continues from its saved state.
        this.state |= Integer.MIN_VALUE;
        return AdManager.handleError(this.loader, null, null, null, this);
    }
}
