package com.google.ik_sdk.nativead;

import android.widget.FrameLayout;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

import coroutineimpl.SuspendContinuationImpl;
import coroutine.Continuation2;

/**
 * Holds the state of a suspended showWidgetAd call: the view, data, unit, listener, network,
 * container and error are kept while it waits.
 */
public final class NativeViewContinuation extends SuspendContinuationImpl {
    public Object adView;
    public Object adData;
    public Object adUnit;
    public Object listener;
    public Object adNetwork;
    public Object result;
    public FrameLayout container;
    public IKAdError error;
    public final NativeFullScreenController owner;

    public int label;

    public NativeViewContinuation(NativeFullScreenController c, Continuation2 continuation) {
        super(continuation);
        this.owner = c;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so showWidgetAd reads these fields and ignores the nulls.
        this.label |= Integer.MIN_VALUE;
        return NativeFullScreenController.showWidgetAd(owner, null, null, null, null, null, null, this);
    }
}
