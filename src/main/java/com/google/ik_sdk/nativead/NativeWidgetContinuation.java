/*
 * Suspended frame for NativeFullScreenController.showFullScreenAd. It keeps the show listener, the
 * presenter, the ad unit id, widget view and layout, ad data, event listener, show handler and
 * network between suspension points. The final owner field fixes which controller the resume goes
 * to.
 */
package com.google.ik_sdk.nativead;

import com.dortalor.android.sdk.data.dto.AdNetwork;
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.google.ik_sdk.callback.AdEventListener;
import com.google.ik_sdk.callback.AdShowCallback2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NativeWidgetContinuation extends ContinuationImpl {
    public AdShowCallback2 listener;
    public NativeAdPresenter adDetail;
    public String adUnitId;
    public IKWidgetAdViewCore widgetView;
    public IkmWidgetAdLayout widgetLayout;
    public Object adData;

    public AdEventListener adState;
    public NetworkShowHandler loader;
    public AdNetwork network;
    public Object result;

    public final NativeFullScreenController owner;
    public int label;

    public NativeWidgetContinuation(NativeFullScreenController c, Continuation continuation) {
        super(continuation);
        this.owner = c;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Setting the sign bit makes showFullScreenAd treat this as a resume and read its saved
        // state from this frame.
        return owner.showFullScreenAd(null, null, null, null, null, null, null, this);
    }
}
