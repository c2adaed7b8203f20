// Stand-in for the signals collector base that the shrunk build names nativead.q_2 (not served; in this tree q_2 holds the challenge-title object): only the constructor and the two collection calls that app.signals2.SignalProviderAdapter overrides; it collects nothing itself.
package com.moloco.sdk.internal.publisher.nativead;

import android.content.Context;

import app.adformat.AdFormatType2;
import app.listeners.SignalResult;
import app.sync.SignalLatch;

public abstract class SignalsCollectorBase {
    public final int kind;

    public SignalsCollectorBase(int kind) {
        this.kind = kind;
    }

    public abstract void u(Context context, String placementId, AdFormatType2 adFormatType, SignalLatch signalLatch, SignalResult signalResult);

    public abstract void v(Context context, AdFormatType2 adFormatType, SignalLatch signalLatch, SignalResult signalResult);
}
