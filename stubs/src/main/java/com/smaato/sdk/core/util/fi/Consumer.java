// Stand-in for Smaato's com.smaato.sdk.core.util.fi.Consumer (not served): its one-argument consumer, as app.banner.state, app/vast/callbacks, richmedia/di, smaato/di, smaato/nativead, vast and vast/consumers call it; none does any work.
package com.smaato.sdk.core.util.fi;

public interface Consumer<T> {
    void accept(T value);
}
