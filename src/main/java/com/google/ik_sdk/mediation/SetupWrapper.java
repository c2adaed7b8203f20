/*
 * Wraps an AdEventTracker2 as an AdCallbackHolder, keeping it in a final field set once when
 * constructed.
 */
package com.google.ik_sdk.mediation;

import com.google.ik_sdk.callback.AdCallbackHolder;

public final class SetupWrapper implements AdCallbackHolder {

    public final AdEventTracker2 delegate;

    public SetupWrapper(AdEventTracker2 delegate) {
        this.delegate = delegate;
    }

}
