// Stand-in for Smaato's com.smaato.sdk.richmedia.widget.u_2 (not served), a shrunk consumer: only the members that app/vast/callbacks use; none does any work.
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public class u_2 implements Consumer<Object> {
    public u_2(int kind) {
    }

    @Override
    public void accept(Object value) {
    }
}
