package com.google.ik_sdk.loader;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;

public final class LoadAdContinuation extends ContinuationImpl {

    public AdLoader2 controller;
    public Mutex source;
    public IKSdkBaseLoadedAd loadedAd;
    public Object result;
    /**
     * State machine step; the sign bit is set on resume and must be cleared by the callee before
     * switching on it.
     */
    public int label;
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resumption, so cacheAd reuses this frame and its saved
        // fields instead of allocating a new one; the null argument is ignored then.
        label |= Integer.MIN_VALUE; // flags a resumed call
        return owner.cacheAd(null, this);
    }
    public final AdLoader2 owner;
    public LoadAdContinuation(AdLoader2 $outer, Continuation $completion) {
        super($completion);
        this.owner = $outer;
    }
}
