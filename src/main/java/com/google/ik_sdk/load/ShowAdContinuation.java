/*
 * Suspended frame for AdManager.showAd. It keeps the ad unit id, the show callback, any error met
 * so far and the activity, so showing can continue after a suspension.
 */
package com.google.ik_sdk.load;

import android.app.Activity;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.google.ik_sdk.callback.AdShowCallback;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ShowAdContinuation extends ContinuationImpl {
    public final AdManager owner;

    public AdManager loader;
    public String adUnitId;
    public AdShowCallback adState;
    public IKAdError error;
    public Activity activity;
    public Object result;
    public int label;

    public ShowAdContinuation(AdManager adsKit, Continuation continuation2) {
        super(continuation2);
        this.owner = adsKit;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The call goes to the instance stored in owner. The sign bit set just before tells showAd
        // to reuse this frame's fields.
        return owner.showAd(null, null, null, null, this);
    }
}
