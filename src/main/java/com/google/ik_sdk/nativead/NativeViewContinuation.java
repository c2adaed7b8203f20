/*
 * Suspended frame for NativeFullScreenController.showWidgetAd. It saves the ad view, ad data, ad
 * unit, listener, network, container layout and any error, so showing can continue after a
 * suspension.
 */
package com.google.ik_sdk.nativead;

import android.widget.FrameLayout;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NativeViewContinuation extends ContinuationImpl {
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

    public NativeViewContinuation(NativeFullScreenController c, Continuation continuation) {
        super(continuation);
        this.owner = c;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The call goes to owner with this frame. The sign bit set above tells showWidgetAd to
        // reuse the saved fields.
        return owner.showWidgetAd(null, null, null, null, null, null, this);
    }
}
