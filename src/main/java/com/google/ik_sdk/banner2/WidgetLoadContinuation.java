/*
 * Resume state for BannerController.showBannerFlow, which receives a string, a widget view, a
 * listener, a show callback, an IKSdkProdWidgetDetailDto and an IKAdError. Its fields keep each of
 * those arguments, plus an Iterator and an int index, so all of them survive every suspension of
 * that method.
 */
package com.google.ik_sdk.banner2;

import com.google.ik_sdk.j.BannerController;
import com.google.ik_sdk.callback.AdEventListener;
import com.google.ik_sdk.callback.AdShowCallback2;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class WidgetLoadContinuation extends ContinuationImpl {

    public final BannerController owner;
    public BannerController loader;
    /**
     * index and iterator keep the resumed method's loop position, so it can go on from the same
     * point.
     */
    public int index;
    public String adUnitId;
    public IKWidgetAdViewCore adView;
    public AdEventListener adRequest;
    public AdShowCallback2 adOptions;
    public IKSdkProdWidgetDetailDto widgetDetail;
    /**
     * The IKAdError argument, kept like the others so it is still available after resuming.
     */
    public IKAdError adError;
    public Iterator iterator;
    public Object result;
    public int state;

    public WidgetLoadContinuation(BannerController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        // All typed arguments are null. The resumed method gets adUnitId, adView and the rest from
        // this object's fields instead.
        return owner.showBannerFlow((String)null, (IKWidgetAdViewCore)null, (AdEventListener)null, (AdShowCallback2)null, (IKSdkProdWidgetDetailDto)null, (IKAdError)null, (Continuation)this);
    }
}
