// Stand-in for Smaato's SDK (not served by any registry): its banner view's merged consumer under the shrunk
// name; app.banner.state.DelayedValueNotifier builds kind 8 with its handler, which drops a pending task.
package com.smaato.sdk.banner.view;

import android.os.Handler;

import com.smaato.sdk.core.util.fi.Consumer;

public final class b_2 implements Consumer<Object> {
    private final int kind;
    private final Object owner;
    private final Object target;

    public b_2(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        ((Handler) target).removeCallbacks((Runnable) value);
    }
}
