package com.google.ik_sdk.nativead;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import adload.AdLoadListener;

import coroutineimpl.SuspendContinuationImpl;
import coroutine.Continuation2;

/**
 * Holds the state of a suspended NativeLoadAdRunner.loadAd call; loadedAd and holder keep their
 * values while it waits.
 */
public final class LoadedAdContinuation extends SuspendContinuationImpl {
    public IKSdkBaseLoadedAd loadedAd;
    public AdLoadListener holder;
    public Object result;
    public int label;

    public LoadedAdContinuation(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so loadAd ignores the null arguments.
        this.label |= Integer.MIN_VALUE;
        return NativeLoadAdRunner.loadAd(null, null, this);
    }
}
