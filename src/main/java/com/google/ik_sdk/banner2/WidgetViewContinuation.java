/*
 * Resume state for AdNetworkHub.showBannerFlow, matching WidgetLoadContinuation but tied to a hub.
 * Its fields keep the string, view, listener, callback, widget detail and IKAdError arguments,
 * along with an Iterator and an int index, across each suspension.
 */
package com.google.ik_sdk.banner2;

import com.google.ik_sdk.callback.AdEventListener;
import com.google.ik_sdk.callback.AdShowCallback2;
import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto;
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

public final class WidgetViewContinuation extends ContinuationImpl {

    public final AdNetworkHub owner;
    public String adUnitId;
    public IKWidgetAdViewCore adView;
    public AdEventListener adRequest;
    public AdShowCallback2 adOptions;
    public IKSdkProdWidgetDetailDto widgetDetail;
    public IKAdError adError;
    /**
     * loader, iterator and index carry a hub reference and the resumed method's loop position.
     */
    public AdNetworkHub loader;
    public Iterator iterator;
    public int index;
    public Object result;
    public int state;

    public WidgetViewContinuation(AdNetworkHub owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        // Six null typed arguments. The values the resumed call needs are the fields saved above.
        return owner.showBannerFlow((String)null, (IKWidgetAdViewCore)null, (AdEventListener)null, (AdShowCallback2)null, (IKSdkProdWidgetDetailDto)null, (IKAdError)null, (Continuation)this);
    }
}
