/*
 * Carries the resume state of BannerController.showWithNetwork. When the awaited step finishes,
 * invokeSuspend keeps its value in result and calls that method again with this object, so the
 * method continues from the point it left.
 */
package com.google.ik_sdk.banner2;

import com.google.ik_sdk.j.BannerController;
import com.google.ik_sdk.callback.AdEventListener;
import com.google.ik_sdk.callback.AdShowCallback2;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto;
import com.dortalor.android.sdk.widgets.IKWidgetAdViewCore;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BannerLoadContinuation extends ContinuationImpl {

    /**
     * Fixed at construction: the controller whose showWithNetwork is re-entered on every resume.
     */
    public final BannerController owner;
    public Object result;
    public int state;

    public BannerLoadContinuation(BannerController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // flag the label so the owner resumes the suspended call
        this.state |= Integer.MIN_VALUE;
        // All six typed arguments are null, and the casts only give each null its static type. Any
        // data the resumed call needs must come from this continuation.
        return owner.showWithNetwork((String)null, (IKWidgetAdViewCore)null, (String)null, (IKAdUnitDto)null, (AdEventListener)null, (AdShowCallback2)null, (Continuation)this);
    }
}
