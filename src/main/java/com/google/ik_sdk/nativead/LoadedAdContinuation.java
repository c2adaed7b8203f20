/*
 * Suspended frame for NativeLoadAdRunner.Companion.loadAd. It keeps the loaded ad and its load
 * listener across suspension points, along with the resumed value and state label.
 */
package com.google.ik_sdk.nativead;

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd;
import listener.AdLoadListener;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LoadedAdContinuation extends ContinuationImpl {
    public IKSdkBaseLoadedAd loadedAd;
    public AdLoadListener holder;
    public Object result;
    public int label;

    public LoadedAdContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so loadAd continues with this frame's saved loaded ad and
        // listener.
        this.label |= Integer.MIN_VALUE;
        return NativeLoadAdRunner.Companion.loadAd(null, null, this);
    }
}
