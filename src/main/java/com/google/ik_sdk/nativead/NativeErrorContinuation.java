/*
 * Suspended frame for AdNetworkRouter.handleNoValidAds. It saves an iterator and index along with
 * the widget view, layout, detail record, error, listeners and ad unit id. Keeping the iterator
 * and index here lets a loop over items pick up where it stopped after each suspension.
 */
package com.google.ik_sdk.nativead;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore;
import com.dortalor.android.sdk.widgets.IkmWidgetAdLayout;
import com.google.ik_sdk.callback.AdEventListener;
import com.google.ik_sdk.callback.AdShowCallback2;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class NativeErrorContinuation extends ContinuationImpl {
    /**
     * The iterator and index are kept together, so the loop position survives a suspension between
     * elements.
     */
    public Iterator iterator;
    public int index;
    public String adUnitId;
    public IKWidgetAdViewCore widgetView;
    public IkmWidgetAdLayout widgetLayout;
    public IKSdkProdWidgetDetailDto detailDto;
    public IKAdError error;
    public AdEventListener adState;
    public AdShowCallback2 adUnit;
    public final AdNetworkRouter owner;

    public AdNetworkRouter loader;
    public Object result;
    public int label;

    public NativeErrorContinuation(AdNetworkRouter bannerAdsKit, Continuation continuation) {
        super(continuation);
        this.owner = bannerAdsKit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The typed nulls pick the handleNoValidAds overload with exactly these parameter types.
        // The call is made on owner, and the sign bit set above tells it to reuse this frame.
        return owner.handleNoValidAds((IKAdError)null, (IKSdkProdWidgetDetailDto)null, (AdEventListener)null, (AdShowCallback2)null, (IKWidgetAdViewCore)null, (IkmWidgetAdLayout)null, (String)null, this);
    }
}
